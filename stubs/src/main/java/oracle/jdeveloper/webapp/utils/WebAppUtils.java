// Stands in for JDeveloper's class oracle.jdeveloper.webapp.utils.WebAppUtils.
package oracle.jdeveloper.webapp.utils;

import oracle.ide.model.Project;

public class WebAppUtils
{
  public WebAppUtils()
  {
  }

  public static int getWebAppVersion(Project p0)
  {
    return 0;
  }
}
