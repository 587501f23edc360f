// Stands in for JDeveloper's class oracle.jdeveloper.java.util.SourceUtils.
package oracle.jdeveloper.java.util;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceUtils
{
  public SourceUtils()
  {
  }

  public static SourceClass addClass(SourceFile p0, String p1, int p2)
  {
    return null;
  }

  public static void addConstructor(SourceClass p0, int p1)
  {
  }

  public static void addImport(SourceFile p0, String p1)
  {
  }

  public static void addSuperInterface(SourceClass p0, String p1)
  {
  }

  public static void setSuperclass(SourceClass p0, String p1)
  {
  }
}
