package oracle.jdeveloper.faces.model.renderer;

import java.util.List;

public interface RenderKit
{
  Renderer createRenderer(String p0, String p1, String p2);

  String getRenderKitClass();

  String getRenderKitID();

  List getRenderers();

  void setRenderKitClass(String p0);

  void setRenderKitID(String p0);
}
