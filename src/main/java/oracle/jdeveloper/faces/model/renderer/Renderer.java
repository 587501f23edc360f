/*
 * Reads and writes the three strings of one renderer element of a render kit: its component
 * family, renderer type and renderer class.
 */
package oracle.jdeveloper.faces.model.renderer;

/**
 * A renderer element.
 */
public interface Renderer {
  String getComponentFamily();

  void setComponentFamily(String family);

  String getRendererType();

  /** Sets the renderer-type. */
  void setRenderType(String rendererType);

  String getRendererClass();

  void setRendererClass(String rendererClass);
}
