package oracle.jdeveloper.faces.model.property;

public interface Property
{
  String getDefaultValue();

  String getPropertyClass();

  String getPropertyName();

  String getSuggestedValue();

  void setDefaultValue(String p0);

  void setPropertyClass(String p0);

  void setPropertyName(String p0);

  void setSuggestedValue(String p0);
}
