// Stands in for JDeveloper's class oracle.bali.xml.validator.BaseValidatorCallback.
package oracle.bali.xml.validator;

public class BaseValidatorCallback
{
  public BaseValidatorCallback()
  {
  }
}
