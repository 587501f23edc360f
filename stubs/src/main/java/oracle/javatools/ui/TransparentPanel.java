// Stands in for JDeveloper's class oracle.javatools.ui.TransparentPanel.
package oracle.javatools.ui;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel
{
  public TransparentPanel()
  {
  }
}
