package oracle.jdeveloper.faces.model.application;

/**
 * A resource-bundle element (base-name and var).
 */
public interface ResourceBundle {
  String getBaseNameClass();

  void setBaseNameClass(String baseName);

  String getVarName();

  void setVarName(String varName);
}
