// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaMethod.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public class JavaMethod
{
  public JavaMethod()
  {
  }

  public Collection getExceptions()
  {
    return null;
  }

  public int getModifiers()
  {
    return 0;
  }

  public String getName()
  {
    return null;
  }

  public Collection getParameters()
  {
    return null;
  }

  public JavaClass getReturnType()
  {
    return null;
  }
}
