package oracle.jdeveloper.faces.model.renderer;

public interface Renderer
{
  String getComponentFamily();

  String getRendererClass();

  String getRendererType();

  void setComponentFamily(String p0);

  void setRenderType(String p0);

  void setRendererClass(String p0);
}
