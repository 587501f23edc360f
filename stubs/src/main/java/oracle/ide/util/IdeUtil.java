// Stands in for JDeveloper's class oracle.ide.util.IdeUtil.
package oracle.ide.util;

public class IdeUtil
{
  public IdeUtil()
  {
  }

  public static String getIdeIanaEncoding()
  {
    return null;
  }

  public static boolean isJavaIdentifier(String p0)
  {
    return false;
  }

  public static boolean isPackageIdentifier(String p0)
  {
    return false;
  }
}
