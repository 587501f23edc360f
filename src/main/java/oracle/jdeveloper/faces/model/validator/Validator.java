package oracle.jdeveloper.faces.model.validator;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;

/**
 * A validator element.
 */
public interface Validator {
  String getValidatorID();

  void setValidatorID(String id);

  String getValidatorClass();

  void setValidatorClass(String validatorClass);

  /** A new attribute, not yet added. */
  Attribute createAttribute(String name, String attributeClass);

  /** A new property, not yet added. */
  Property createProperty(String name, String propertyClass);
}
