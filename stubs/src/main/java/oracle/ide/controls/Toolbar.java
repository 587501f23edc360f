// Stands in for JDeveloper's class oracle.ide.controls.Toolbar.
package oracle.ide.controls;

import javax.swing.JToolBar;

/**
 * The IDE's tool bar: a JToolBar that stays in place.
 */
public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
    setRollover(true);
  }
}
