// Stands in for JDeveloper's class oracle.javatools.ui.ControlBar.
package oracle.javatools.ui;

import javax.swing.Action;
import javax.swing.JPanel;

public class ControlBar extends JPanel
{
  public ControlBar()
  {
  }

  public void add(Action p0)
  {
  }
}
