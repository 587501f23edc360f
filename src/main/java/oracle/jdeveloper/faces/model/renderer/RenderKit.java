package oracle.jdeveloper.faces.model.renderer;

import java.util.List;

/**
 * A render-kit element.
 */
public interface RenderKit {
  String getRenderKitID();

  void setRenderKitID(String id);

  String getRenderKitClass();

  void setRenderKitClass(String renderKitClass);

  List getRenderers();

  /** A new renderer, not yet added. */
  Renderer createRenderer(String componentFamily, String rendererType,
                          String rendererClass);
}
