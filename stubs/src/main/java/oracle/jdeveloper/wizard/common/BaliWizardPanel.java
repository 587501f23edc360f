// Stands in for JDeveloper's class oracle.jdeveloper.wizard.common.BaliWizardPanel.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  boolean validateAndWriteToState(BaliWizardState state);
}
