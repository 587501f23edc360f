package oracle.jdeveloper.faces.model;

public interface FacesConfigListener
{
  void facesConfigChanged(FacesConfigEvent p0);

  void facesConfigDestroyed(FacesConfigEvent p0);
}
