// Stands in for JDeveloper's class oracle.jdeveloper.xml.flat.XmlCellEditor.
package oracle.jdeveloper.xml.flat;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JTextField;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.editors.JDevClassPickerEditor;
import oracle.bali.xml.metadata.XmlKey;

/**
 * A table cell editor of a node's value: a text field with a "..." button
 * at its right end that browses through the property editor (a class
 * picker). On focus lost it stops (or cancels) editing as told. The
 * context, key and node resolver name the edited node; the table's model
 * writes the value.
 */
public class XmlCellEditor extends javax.swing.DefaultCellEditor
{
  public XmlCellEditor(JDevXmlContext context, XmlKey key, Object p2, SimpleNodeResolver resolver,
                       final JDevClassPickerEditor editor, final XmlCellEditor.FocusLostBehavior focusLost)
  {
    super(new Field());
    final Field field = (Field) getComponent();
    field._button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = editor.browse(field);
        if (name != null)
        {
          field.setText(name);
          stopCellEditing();
        }
        else
          field.requestFocusInWindow();
      }
    });
    field.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        if (e.isTemporary() || e.getOppositeComponent() == field._button)
          return;
        if (focusLost == FocusLostBehavior.STOP_CELL_EDITING)
          stopCellEditing();
        else if (focusLost == FocusLostBehavior.CANCEL_CELL_EDITING)
          cancelCellEditing();
      }
    });
  }

  /** What the editor does when its field loses the focus. */
  public static enum FocusLostBehavior
  {
    STOP_CELL_EDITING, CANCEL_CELL_EDITING;
  }

  /** The text field, with the button laid over its right end. */
  private static class Field extends JTextField
  {
    private final JButton _button = new JButton("...");

    Field()
    {
      _button.setMargin(new java.awt.Insets(0, 2, 0, 2));
      add(_button);
      setBorder(BorderFactory.createEmptyBorder(0, 2, 0, _button.getPreferredSize().width));
    }

    public void doLayout()
    {
      Dimension d = _button.getPreferredSize();
      _button.setBounds(getWidth() - d.width, 0, d.width, getHeight());
    }
  }
}
