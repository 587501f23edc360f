// Stands in for JDeveloper's class oracle.ide.controls.Toolbar.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
  }
}
