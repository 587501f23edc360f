// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidationContext.
package oracle.bali.xml.validator;

/**
 * Receives the problems found while a document is validated.
 */
public interface ValidationContext
{
  void reportError(PerValidationState state, ValidationException e);

  void reportWarning(PerValidationState state, UniqueException e);
}
