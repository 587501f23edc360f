// Stands in for JDeveloper's class oracle.javatools.ui.ComponentWithTitlebar.
package oracle.javatools.ui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ComponentWithTitlebar extends JPanel
{
  public ComponentWithTitlebar()
  {
  }

  public void setComponent(JScrollPane p0)
  {
  }

  public void setControlBar(ControlBar p0)
  {
  }

  public void setLabel(JLabel p0)
  {
  }
}
