// Stands in for JDeveloper's class oracle.ide.explorer.ExplorerManager.
package oracle.ide.explorer;

import javax.swing.Icon;

public class ExplorerManager
{
  public ExplorerManager()
  {
  }

  public static ExplorerManager getExplorerManager()
  {
    return null;
  }

  public void register(Class<?> p0, Class<?> p1, Class p2, String p3, Icon p4)
  {
  }
}
