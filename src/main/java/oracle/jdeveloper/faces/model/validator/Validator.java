package oracle.jdeveloper.faces.model.validator;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.property.Property;

public interface Validator
{
  Attribute createAttribute(String p0, String p1);

  Property createProperty(String p0, String p1);

  String getValidatorClass();

  String getValidatorID();

  void setValidatorClass(String p0);

  void setValidatorID(String p0);
}
