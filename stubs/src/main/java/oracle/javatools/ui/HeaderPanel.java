// Stands in for JDeveloper's class oracle.javatools.ui.HeaderPanel.
package oracle.javatools.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HeaderPanel extends JPanel
{
  public HeaderPanel()
  {
  }

  public Header getHeader()
  {
    return null;
  }

  public JComponent getHostedComponent()
  {
    return null;
  }

  public void setHostedComponent(JComponent p0)
  {
  }
}
