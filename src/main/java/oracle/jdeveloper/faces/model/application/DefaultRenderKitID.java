package oracle.jdeveloper.faces.model.application;

/**
 * A default-render-kit-id element.
 */
public interface DefaultRenderKitID {
  String getDefaultRenderKitID();

  /** An empty value removes the element. */
  void setDefaultRenderKitID(String id);
}
