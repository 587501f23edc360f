// Stands in for JDeveloper's class oracle.ide.util.MenuSpec.
package oracle.ide.util;

import javax.swing.Icon;

public class MenuSpec
{
  public MenuSpec()
  {
  }

  public MenuSpec(String p0, Integer p1, Icon p2)
  {
  }
}
