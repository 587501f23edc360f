// Stands in for JDeveloper's class oracle.bali.xml.validator.PerValidationState.
package oracle.bali.xml.validator;

/**
 * State of one validation run; the stand-in keeps no counts of its problems.
 */
public class PerValidationState
{
  public PerValidationState()
  {
  }

  public void countError()
  {
  }

  public void countWarning()
  {
  }
}
