// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.TrimmedJTextField.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;

public class TrimmedJTextField extends JTextField
{
  public TrimmedJTextField()
  {
  }

  public TrimmedJTextField(int p0)
  {
  }
}
