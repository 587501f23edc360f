// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaMethod.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

/**
 * A method of a class: name, java.lang.reflect.Modifier bits, parameters
 * (JavaVariable), return type ("void" for none) and declared exceptions
 * (JavaClass), all types erased.
 */
public class JavaMethod
{
  private final JavaClass _owner;
  private final String _name;
  private final int _modifiers;
  private final List<JavaVariable> _parameters;
  private final JavaClass _returnType;
  private final List<JavaClass> _exceptions;

  public JavaMethod(JavaClass owner, String name, int modifiers, List<JavaVariable> parameters,
                    JavaClass returnType, List<JavaClass> exceptions)
  {
    _owner = owner;
    _name = name;
    _modifiers = modifiers;
    _parameters = Collections.unmodifiableList(parameters);
    _returnType = returnType;
    _exceptions = Collections.unmodifiableList(exceptions);
  }

  /** The class that declares the method. */
  public JavaClass getOwningClass()
  {
    return _owner;
  }

  public Collection getExceptions()
  {
    return _exceptions;
  }

  public int getModifiers()
  {
    return _modifiers;
  }

  public String getName()
  {
    return _name;
  }

  public Collection getParameters()
  {
    return _parameters;
  }

  public JavaClass getReturnType()
  {
    return _returnType;
  }

  @Override
  public String toString()
  {
    StringJoiner params = new StringJoiner(", ", _name + "(", ")");
    for (JavaVariable v : _parameters)
      params.add(String.valueOf(v.getResolvedType()));
    return params.toString();
  }
}
