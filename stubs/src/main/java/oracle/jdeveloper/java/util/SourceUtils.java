// Stands in for JDeveloper's class oracle.jdeveloper.java.util.SourceUtils.
package oracle.jdeveloper.java.util;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Shorthands for building a SourceFile inside a transaction.
 */
public class SourceUtils
{
  private SourceUtils()
  {
  }

  public static SourceClass addClass(SourceFile file, String name, int modifiers)
  {
    return file.addClass(name, modifiers);
  }

  public static void addConstructor(SourceClass cls, int modifiers)
  {
    cls.addConstructor(modifiers);
  }

  public static void addImport(SourceFile file, String qualifiedName)
  {
    file.addImport(qualifiedName);
  }

  public static void addSuperInterface(SourceClass cls, String qualifiedName)
  {
    cls.addSuperInterface(qualifiedName);
  }

  public static void setSuperclass(SourceClass cls, String qualifiedName)
  {
    cls.setSuperclass(qualifiedName);
  }
}
