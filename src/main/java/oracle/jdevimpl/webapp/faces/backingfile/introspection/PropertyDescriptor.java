package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

public class PropertyDescriptor
{
  public PropertyDescriptor()
  {
  }

  public PropertyDescriptor(String p0, JavaMethod p1, JavaMethod p2) throws IntrospectionException
  {
  }

  public PropertyDescriptor(PropertyDescriptor p0)
  {
  }

  public PropertyDescriptor(PropertyDescriptor p0, PropertyDescriptor p1)
  {
  }

  public String getName()
  {
    return null;
  }

  public JavaType getPropertyType()
  {
    return null;
  }

  public JavaMethod getReadMethod()
  {
    return null;
  }

  public JavaMethod getWriteMethod()
  {
    return null;
  }

  public void setConstrained(boolean p0)
  {
  }
}
