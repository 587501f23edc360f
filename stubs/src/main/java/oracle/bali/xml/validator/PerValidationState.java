// Stands in for JDeveloper's class oracle.bali.xml.validator.PerValidationState.
package oracle.bali.xml.validator;

/**
 * State of one validation run: counts the problems reported in it.
 */
public class PerValidationState
{
  public PerValidationState()
  {
  }

  public int getErrorCount()
  {
    return _errors;
  }

  public int getWarningCount()
  {
    return _warnings;
  }

  public void countError()
  {
    _errors++;
  }

  public void countWarning()
  {
    _warnings++;
  }

  private int _errors;
  private int _warnings;
}
