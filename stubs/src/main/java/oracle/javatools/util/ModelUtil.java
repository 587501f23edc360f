// Stands in for JDeveloper's class oracle.javatools.util.ModelUtil.
package oracle.javatools.util;

public class ModelUtil
{
  public ModelUtil()
  {
  }

  public static boolean areEqual(String p0, String p1)
  {
    return false;
  }

  public static boolean hasLength(String p0)
  {
    return false;
  }
}
