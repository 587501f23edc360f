// Stands in for JDeveloper's class oracle.ide.net.URLPath.
package oracle.ide.net;

import java.net.URL;

public class URLPath
{
  public URLPath()
  {
  }

  public URL getFirstEntry()
  {
    return null;
  }

  public URL[] toQualifiedURL(String p0, boolean p1)
  {
    return null;
  }
}
