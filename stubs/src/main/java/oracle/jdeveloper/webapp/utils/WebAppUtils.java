// Stands in for JDeveloper's class oracle.jdeveloper.webapp.utils.WebAppUtils.
package oracle.jdeveloper.webapp.utils;

import java.io.IOException;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Facts about a project's web application.
 */
public class WebAppUtils
{
  public static final int WEBAPP_22 = 514;
  public static final int WEBAPP_23 = 515;
  public static final int WEBAPP_24 = 516;
  public static final int WEBAPP_25 = 517;

  /**
   * The servlet version of the project's web.xml: WEBAPP_22 ... WEBAPP_25,
   * or -1 when there is no web.xml or its version is another one.
   */
  public static int getWebAppVersion(Project project)
  {
    WebAppNode node = WebAppNode.findInElement(project);
    if (node == null)
      return -1;
    try
    {
      String version = node.getWebApp().getVersion();
      int i = version == null ? -1 : java.util.Arrays.asList("2.2", "2.3", "2.4", "2.5").indexOf(version);
      return i < 0 ? -1 : WEBAPP_22 + i;
    }
    catch (IOException e)
    {
      return -1;
    }
  }
}
