package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

public class IndexedPropertyDescriptor extends PropertyDescriptor
{
  public IndexedPropertyDescriptor()
  {
  }

  public IndexedPropertyDescriptor(String p0, JavaMethod p1, JavaMethod p2, JavaMethod p3, JavaMethod p4) throws IntrospectionException
  {
  }

  public IndexedPropertyDescriptor(PropertyDescriptor p0, IndexedPropertyDescriptor p1)
  {
  }

  public JavaType getIndexedPropertyType()
  {
    return null;
  }

  public JavaMethod getIndexedReadMethod()
  {
    return null;
  }

  public JavaMethod getIndexedWriteMethod()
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
}
