package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.jdeveloper.faces.model.facet.Facet;

/**
 * An element with facet children.
 */
public interface FacetHolder extends NodeHolder {
  List getFacets();

  /** A new facet, not yet added. */
  Facet createFacet(String name);
}
