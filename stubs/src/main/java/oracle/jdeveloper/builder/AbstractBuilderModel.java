// Stands in for JDeveloper's class oracle.jdeveloper.builder.AbstractBuilderModel.
package oracle.jdeveloper.builder;

import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The state a builder's panel fills in; build() makes the result.
 */
public abstract class AbstractBuilderModel implements BaliWizardState
{
  /**
   * Makes what the state describes; true on success.
   */
  public abstract boolean build();
}
