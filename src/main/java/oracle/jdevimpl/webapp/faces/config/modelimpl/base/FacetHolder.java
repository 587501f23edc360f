package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;
import oracle.jdeveloper.faces.model.facet.Facet;

public interface FacetHolder extends NodeHolder
{
  Facet createFacet(String p0);

  List getFacets();
}
