// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.controls.ClassPickerPanel.
package oracle.bali.xml.gui.jdev.controls;

import javax.swing.JPanel;
import oracle.ide.model.Project;

public class ClassPickerPanel extends JPanel
{
  public ClassPickerPanel()
  {
  }

  public ClassPickerPanel(Project p0, String p1)
  {
  }

  public Object getButtonComponent()
  {
    return null;
  }

  public String getClassName()
  {
    return null;
  }

  public java.awt.Component getLabelComponent()
  {
    return null;
  }

  public void setClassName(String p0)
  {
  }
}
