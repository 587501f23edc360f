package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

public class ConverterImpl implements Converter, AttributeHolder, PropertyHolder
{
  public ConverterImpl()
  {
  }

  public ConverterImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createConverterNode(org.w3c.dom.Node p0, XmlKey p1, boolean p2, String p3, String p4, ReadWriteFacesConfigImpl p5)
  {
    return null;
  }

  public String getConverterID()
  {
    return null;
  }

  public String getConverterClass()
  {
    return null;
  }

  public String getConverterForClass()
  {
    return null;
  }

  public void setConverterClass(String p0)
  {
  }

  public void setConverterForClass(String p0)
  {
  }

  public void setConverterID(String p0)
  {
  }

  public Attribute createAttribute(String p0, String p1)
  {
    return null;
  }

  public List getAttributes()
  {
    return null;
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }

  public Object createProperty(String p0, String p1)
  {
    return null;
  }

  public List getProperties()
  {
    return null;
  }
}
