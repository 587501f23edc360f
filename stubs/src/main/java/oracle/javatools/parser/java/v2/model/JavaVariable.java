// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaVariable.
package oracle.javatools.parser.java.v2.model;

public class JavaVariable
{
  public JavaVariable()
  {
  }

  public JavaType getResolvedType()
  {
    return null;
  }
}
