// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaClass.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public class JavaClass extends JavaType
{
  public JavaClass()
  {
  }

  public Collection getMethods()
  {
    return null;
  }

  public int getModifiers()
  {
    return 0;
  }

  public JavaClass getOwningClass()
  {
    return null;
  }

  public String getPackageName()
  {
    return null;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public boolean isArray()
  {
    return false;
  }

  public boolean isAssignableFrom(JavaClass p0)
  {
    return false;
  }

  public boolean isInterface()
  {
    return false;
  }

  public boolean isPrimitive()
  {
    return false;
  }
}
