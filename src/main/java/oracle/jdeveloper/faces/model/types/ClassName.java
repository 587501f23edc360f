package oracle.jdeveloper.faces.model.types;

public interface ClassName
{
  String getClassName();

  void setClassName(String p0);
}
