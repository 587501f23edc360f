// Stands in for JDeveloper's class oracle.ide.Ide.
package oracle.ide;

import oracle.ide.model.Project;

public class Ide
{
  public Ide()
  {
  }

  public static Project getActiveProject()
  {
    return null;
  }

  public static DTCache getDTCache()
  {
    return null;
  }

  public static IdeArgs getIdeArgs()
  {
    return null;
  }

  public static Object getOracleHomeDirectory()
  {
    return null;
  }
}
