// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.ModelessEditorTextField.
package oracle.bali.xml.gui.swing.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A text field that edits a value without a dialog: when the user commits
 * the text (Enter or focus lost) and it differs from the last committed or
 * set text, it fires the bound property "text". setText does not fire.
 */
public class ModelessEditorTextField extends JTextField
{
  private String _committed;

  public ModelessEditorTextField()
  {
    this(null);
  }

  public ModelessEditorTextField(String text)
  {
    super(text);
    _committed = getText();
    addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        commit();
      }
    });
    addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        if (!e.isTemporary())
          commit();
      }
    });
  }

  /**
   * Sets the text; while the user is not editing (the field has no focus),
   * it becomes the committed value.
   */
  public void setText(String text)
  {
    super.setText(text);
    if (!isFocusOwner())
      _committed = getText();
  }

  /** Fires "text" if the text differs from the committed value. */
  public void commit()
  {
    String text = getText();
    if (!text.equals(_committed))
    {
      String old = _committed;
      _committed = text;
      firePropertyChange("text", old, text);
    }
  }
}
