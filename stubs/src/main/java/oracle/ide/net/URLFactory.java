// Stands in for JDeveloper's class oracle.ide.net.URLFactory.
package oracle.ide.net;

import java.net.URL;

public class URLFactory
{
  public URLFactory()
  {
  }

  public static URL newDirURL(Object p0)
  {
    return null;
  }

  public static URL newDirURL(URL p0, String p1)
  {
    return null;
  }

  public static URL newJarURL(URL p0, String p1)
  {
    return null;
  }

  public static URL newURL(URL p0, String p1)
  {
    return null;
  }
}
