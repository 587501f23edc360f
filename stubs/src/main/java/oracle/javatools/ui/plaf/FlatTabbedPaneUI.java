// Stands in for JDeveloper's class oracle.javatools.ui.plaf.FlatTabbedPaneUI.
package oracle.javatools.ui.plaf;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class FlatTabbedPaneUI extends BasicTabbedPaneUI
{
  public FlatTabbedPaneUI()
  {
  }
}
