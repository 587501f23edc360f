// Stands in for JDeveloper's class oracle.javatools.util.BundleLoader.
package oracle.javatools.util;

public class BundleLoader
{
  public BundleLoader()
  {
  }

  public static Object getBundle(String p0, ClassLoader p1)
  {
    return null;
  }
}
