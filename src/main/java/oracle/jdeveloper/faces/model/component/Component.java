package oracle.jdeveloper.faces.model.component;

import oracle.jdeveloper.faces.model.facet.Facet;

public interface Component
{
  Facet createFacet(String p0);

  String getComponentClass();

  String getComponentType();

  void setComponentClass(String p0);

  void setComponentType(String p0);
}
