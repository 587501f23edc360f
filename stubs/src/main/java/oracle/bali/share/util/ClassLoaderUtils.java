// Stands in for JDeveloper's class oracle.bali.share.util.ClassLoaderUtils.
package oracle.bali.share.util;

import java.net.URL;

public class ClassLoaderUtils
{
  public ClassLoaderUtils()
  {
  }

  public static URL getResource(String p0)
  {
    return null;
  }

  public static Class loadClass(String p0)
  {
    return null;
  }
}
