// Stands in for JDeveloper's class oracle.jdeveloper.wizard.common.BaliWizardState.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState
{
}
