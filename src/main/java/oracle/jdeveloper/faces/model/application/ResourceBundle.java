package oracle.jdeveloper.faces.model.application;

public interface ResourceBundle
{
  String getBaseNameClass();

  String getVarName();

  void setBaseNameClass(String p0);

  void setVarName(String p0);
}
