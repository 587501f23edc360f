// Stands in for JDeveloper's class oracle.jdeveloper.model.PathsConfiguration.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration
{
  public PathsConfiguration()
  {
  }

  public static final String JAVA_CONTENT_SET_KEY = "JAVA_CONTENT_SET_KEY";

  public static PathsConfiguration getInstance(Project p0)
  {
    return null;
  }

  public URLPath getClassPath()
  {
    return null;
  }

  public URLPath getProjectSourcePath()
  {
    return null;
  }
}
