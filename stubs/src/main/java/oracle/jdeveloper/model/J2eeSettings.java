// Stands in for JDeveloper's class oracle.jdeveloper.model.J2eeSettings.
package oracle.jdeveloper.model;

import java.net.URL;
import oracle.ide.model.Project;

public class J2eeSettings
{
  public J2eeSettings()
  {
  }

  public static final String WEB_CONTENT_SET_KEY = "WEB_CONTENT_SET_KEY";

  public static J2eeSettings getInstance(Project p0)
  {
    return null;
  }

  public URL getHtmlRootDirectory()
  {
    return null;
  }
}
