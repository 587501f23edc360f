// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.ModelessEditorTextField.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;

public class ModelessEditorTextField extends JTextField
{
  public ModelessEditorTextField()
  {
  }

  public ModelessEditorTextField(String p0)
  {
  }
}
