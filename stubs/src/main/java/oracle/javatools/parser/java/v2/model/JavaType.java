// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaType.
package oracle.javatools.parser.java.v2.model;

/**
 * A Java type named by its qualified name: "java.util.Map", "int",
 * "java.lang.String[]".
 */
public class JavaType
{
  private final String _name;

  protected JavaType(String qualifiedName)
  {
    _name = qualifiedName;
  }

  public String getQualifiedName()
  {
    return _name;
  }

  public boolean isArray()
  {
    return _name.endsWith("[]");
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
