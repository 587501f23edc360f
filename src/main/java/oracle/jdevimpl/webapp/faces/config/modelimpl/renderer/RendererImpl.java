package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;

public class RendererImpl implements AttributeHolder, FacetHolder
{
  public RendererImpl()
  {
  }

  public String getComponentFamily()
  {
    return null;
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

  public Facet createFacet(String p0)
  {
    return null;
  }

  public List getFacets()
  {
    return null;
  }
}
