// Stands in for JDeveloper's class oracle.javatools.icons.OracleIcons.
package oracle.javatools.icons;

import javax.swing.Icon;

public class OracleIcons
{
  public OracleIcons()
  {
  }

  public static Icon getIcon(String p0)
  {
    return null;
  }
}
