package oracle.jdeveloper.faces.model.facet;

/**
 * A facet element.
 */
public interface Facet {
  String getFacetName();

  void setFacetName(String name);
}
