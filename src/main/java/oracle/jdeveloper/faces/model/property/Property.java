package oracle.jdeveloper.faces.model.property;

/**
 * A property element of a component, converter or validator.
 */
public interface Property {
  String getPropertyName();

  void setPropertyName(String name);

  String getPropertyClass();

  void setPropertyClass(String propertyClass);

  String getDefaultValue();

  void setDefaultValue(String value);

  String getSuggestedValue();

  void setSuggestedValue(String value);
}
