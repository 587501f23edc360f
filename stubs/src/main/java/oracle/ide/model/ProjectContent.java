// Stands in for JDeveloper's class oracle.ide.model.ProjectContent.
package oracle.ide.model;

import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The content sets of a project: the web content (HTML root) and the Java
 * content (source path).
 */
public class ProjectContent
{
  private final Project _project;

  private ProjectContent(Project project)
  {
    _project = project;
  }

  public static ProjectContent getInstance(Project project)
  {
    return new ProjectContent(project);
  }

  /**
   * The content set of J2eeSettings.WEB_CONTENT_SET_KEY or
   * PathsConfiguration.JAVA_CONTENT_SET_KEY; null for another key.
   */
  public ContentSet getContentSet(String key)
  {
    if (J2eeSettings.WEB_CONTENT_SET_KEY.equals(key))
      return new ContentSet(J2eeSettings.getInstance(_project).getHtmlRootDirectory());
    if (PathsConfiguration.JAVA_CONTENT_SET_KEY.equals(key))
      return new ContentSet(PathsConfiguration.getInstance(_project).getProjectSourcePath().getEntries());
    return null;
  }
}
