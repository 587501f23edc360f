// Stands in for JDeveloper's interface oracle.jdeveloper.wizard.common.BaliWizardPanel.
package oracle.jdeveloper.wizard.common;

/**
 * A panel (a java.awt.Component) of a builder or wizard that reads its
 * values from the state and writes them back.
 */
public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  /**
   * Checks the input and writes it to the state; false keeps the panel open.
   */
  boolean validateAndWriteToState(BaliWizardState state);
}
