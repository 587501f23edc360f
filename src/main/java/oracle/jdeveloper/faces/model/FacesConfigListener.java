package oracle.jdeveloper.faces.model;

/**
 * Hears the changes of a faces-config model.
 */
public interface FacesConfigListener {
  void facesConfigChanged(FacesConfigEvent event);

  /** The model's document is gone (its XML context was disposed). */
  void facesConfigDestroyed(FacesConfigEvent event);
}
