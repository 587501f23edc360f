package oracle.jdeveloper.faces.model.attribute;

public interface Attribute
{
  String getAttributeClass();

  String getAttributeName();

  String getDefaultValue();

  String getSuggestedValue();

  void setAttributeClass(String p0);

  void setAttributeName(String p0);

  void setDefaultValue(String p0);

  void setSuggestedValue(String p0);
}
