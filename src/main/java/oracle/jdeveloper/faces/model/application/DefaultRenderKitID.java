package oracle.jdeveloper.faces.model.application;

public interface DefaultRenderKitID
{
  String getDefaultRenderKitID();

  void setDefaultRenderKitID(String p0);
}
