// Stands in for JDeveloper's class oracle.jdeveloper.model.J2eeSettings.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * The web settings of a project folder: its HTML root is public_html/, with
 * the deployment descriptor at public_html/WEB-INF/web.xml.
 */
public class J2eeSettings
{
  public static final String WEB_CONTENT_SET_KEY = "WEB_CONTENT_SET_KEY";

  private final Project _project;

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  public URL getHtmlRootDirectory()
  {
    return URLFactory.newDirURL(_project.getURL(), "public_html");
  }

  public URL getWebXmlURL()
  {
    return URLFactory.newURL(getHtmlRootDirectory(), "WEB-INF/web.xml");
  }
}
