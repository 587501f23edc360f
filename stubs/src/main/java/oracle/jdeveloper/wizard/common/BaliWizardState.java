// Stands in for JDeveloper's interface oracle.jdeveloper.wizard.common.BaliWizardState.
package oracle.jdeveloper.wizard.common;

/**
 * The state a wizard's panels fill in.
 */
public interface BaliWizardState
{
}
