// Stands in for JDeveloper's class oracle.ide.net.URLFileSystem.
package oracle.ide.net;

import java.net.URL;

public class URLFileSystem
{
  public URLFileSystem()
  {
  }

  public static void delete(URL p0)
  {
  }

  public static boolean exists(URL p0)
  {
    return false;
  }

  public static boolean isBaseURLFor(URL p0, URL p1)
  {
    return false;
  }

  public static boolean isDirectory(URL p0)
  {
    return false;
  }

  public static void mkdirs(URL p0)
  {
  }

  public static String toRelativeSpec(URL p0, URL p1)
  {
    return null;
  }

  public static String toRelativeSpec(URL p0, URL p1, boolean p2)
  {
    return null;
  }

  public static java.io.File toFile(URL url)
  {
    return null;
  }

  public static URL getParent(URL url)
  {
    return null;
  }

  public static java.io.OutputStream openOutputStream(URL url) throws java.io.IOException
  {
    return null;
  }
}
