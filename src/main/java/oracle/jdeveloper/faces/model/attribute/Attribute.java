package oracle.jdeveloper.faces.model.attribute;

/**
 * An attribute element of a component, converter, validator or renderer.
 */
public interface Attribute {
  String getAttributeName();

  void setAttributeName(String name);

  String getAttributeClass();

  void setAttributeClass(String attributeClass);

  String getDefaultValue();

  void setDefaultValue(String value);

  String getSuggestedValue();

  void setSuggestedValue(String value);
}
