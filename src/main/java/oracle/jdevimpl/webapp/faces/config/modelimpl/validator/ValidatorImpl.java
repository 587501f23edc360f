package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

public class ValidatorImpl implements Validator, AttributeHolder, PropertyHolder
{
  public ValidatorImpl()
  {
  }

  public ValidatorImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createValidatorNode(org.w3c.dom.Node p0, XmlKey p1, String p2, String p3, ReadWriteFacesConfigImpl p4)
  {
    return null;
  }

  public String getValidatorID()
  {
    return null;
  }

  public Attribute createAttribute(String p0, String p1)
  {
    return null;
  }

  public Property createProperty(String p0, String p1)
  {
    return null;
  }

  public String getValidatorClass()
  {
    return null;
  }

  public void setValidatorClass(String p0)
  {
  }

  public void setValidatorID(String p0)
  {
  }

  public List getAttributes()
  {
    return null;
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }

  public List getProperties()
  {
    return null;
  }
}
