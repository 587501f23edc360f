package oracle.jdeveloper.faces.model.component;

import oracle.jdeveloper.faces.model.facet.Facet;

/**
 * A component element.
 */
public interface Component {
  String getComponentType();

  void setComponentType(String componentType);

  String getComponentClass();

  void setComponentClass(String componentClass);

  /** A new facet, not yet added. */
  Facet createFacet(String facetName);
}
