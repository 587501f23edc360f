// Stands in for JDeveloper's class oracle.bali.xml.model.ModelValidationContext.
package oracle.bali.xml.model;

import oracle.bali.xml.validator.PerValidationState;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidationContext;
import oracle.bali.xml.validator.ValidationException;

public class ModelValidationContext implements ValidationContext
{
  public ModelValidationContext()
  {
  }

  public void reportError(PerValidationState p0, ValidationException p1)
  {
  }

  public void reportWarning(PerValidationState p0, UniqueException p1)
  {
  }
}
