// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.ModelessEditorComboBox.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JComboBox;

public class ModelessEditorComboBox extends JComboBox
{
  public ModelessEditorComboBox()
  {
  }

  public ModelessEditorComboBox(String[] p0)
  {
  }
}
