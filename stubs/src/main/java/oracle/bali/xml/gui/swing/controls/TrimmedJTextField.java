// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.TrimmedJTextField.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;

/**
 * A text field whose text comes without leading and trailing white space.
 */
public class TrimmedJTextField extends JTextField
{
  public TrimmedJTextField()
  {
  }

  public TrimmedJTextField(int columns)
  {
    super(columns);
  }

  public String getText()
  {
    String text = super.getText();
    return text == null ? null : text.trim();
  }
}
