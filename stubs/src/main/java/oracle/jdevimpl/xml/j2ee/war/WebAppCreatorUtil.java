// Stands in for JDeveloper's class oracle.jdevimpl.xml.j2ee.war.WebAppCreatorUtil.
package oracle.jdevimpl.xml.j2ee.war;

import oracle.ide.model.Project;

public class WebAppCreatorUtil
{
  public WebAppCreatorUtil()
  {
  }

  public static boolean createWebAppNode(Project p0, String p1)
  {
    return false;
  }

  public static String getLastWebAppVersion()
  {
    return null;
  }
}
