// Stands in for JDeveloper's class oracle.jdeveloper.java.JavaManager.
package oracle.jdeveloper.java;

import java.net.URL;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaManager
{
  public JavaManager()
  {
  }

  public static JavaManager getJavaManager(Project p0)
  {
    return null;
  }

  public SourceFile createSourceFile(URL p0)
  {
    return null;
  }

  public JavaClass getClass(String p0)
  {
    return null;
  }
}
