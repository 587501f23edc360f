// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaVariable.
package oracle.javatools.parser.java.v2.model;

/**
 * A parameter of a method: its name and (erased) type.
 */
public class JavaVariable
{
  private final String _name;
  private final JavaType _type;

  public JavaVariable(String name, JavaType type)
  {
    _name = name;
    _type = type;
  }

  public String getName()
  {
    return _name;
  }

  public JavaType getResolvedType()
  {
    return _type;
  }
}
