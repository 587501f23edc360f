// Stands in for JDeveloper's class oracle.jdeveloper.model.PathsConfiguration.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

/**
 * The Java paths of a project folder: sources in src/, output in classes/,
 * class path classes/ plus every lib/*.jar (read anew on each call).
 */
public class PathsConfiguration
{
  public static final String JAVA_CONTENT_SET_KEY = "JAVA_CONTENT_SET_KEY";

  private final Project _project;

  private PathsConfiguration(Project project)
  {
    _project = project;
  }

  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project);
  }

  public URLPath getProjectSourcePath()
  {
    return new URLPath(URLFactory.newDirURL(_project.getURL(), "src"));
  }

  public URL getOutputDirectory()
  {
    return URLFactory.newDirURL(_project.getURL(), "classes");
  }

  public URLPath getClassPath()
  {
    URLPath path = new URLPath(getOutputDirectory());
    for (URL url : URLFileSystem.list(URLFactory.newDirURL(_project.getURL(), "lib")))
    {
      if (url.getPath().endsWith(".jar"))
        path.add(url);
    }
    return path;
  }
}
