package oracle.jdeveloper.faces.model;

public interface FacesConfigEvent
{
  int getChangeType();
}
