// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaType.
package oracle.javatools.parser.java.v2.model;

public class JavaType
{
  public JavaType()
  {
  }

  public String getQualifiedName()
  {
    return null;
  }

  public boolean isArray()
  {
    return false;
  }
}
