// Stands in for JDeveloper's class oracle.bali.xml.validator.PerValidationState.
package oracle.bali.xml.validator;

public class PerValidationState
{
  public PerValidationState()
  {
  }
}
