package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

public class ComponentImpl implements oracle.jdeveloper.faces.model.component.Component, AttributeHolder, PropertyHolder, FacetHolder
{
  public ComponentImpl()
  {
  }

  public ComponentImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createComponentNode(org.w3c.dom.Node p0, XmlKey p1, String p2, String p3, ReadWriteFacesConfigImpl p4)
  {
    return null;
  }

  public String getComponentType()
  {
    return null;
  }

  public Facet createFacet(String p0)
  {
    return null;
  }

  public String getComponentClass()
  {
    return null;
  }

  public void setComponentClass(String p0)
  {
  }

  public void setComponentType(String p0)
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

  public List getFacets()
  {
    return null;
  }
}
