package oracle.jdeveloper.faces.model.managedBean;

public interface MapEntry
{
  String getKey();

  String getValue();

  void setKey(String p0);

  void setValue(String p0);
}
