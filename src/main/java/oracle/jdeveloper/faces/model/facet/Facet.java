package oracle.jdeveloper.faces.model.facet;

public interface Facet
{
  String getFacetName();

  void setFacetName(String p0);
}
