// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidationContext.
package oracle.bali.xml.validator;

public interface ValidationContext
{
  void reportError(PerValidationState p0, ValidationException p1);

  void reportWarning(PerValidationState p0, UniqueException p1);
}
