// Stands in for JDeveloper's class oracle.jdeveloper.builder.AbstractBuilderModel.
package oracle.jdeveloper.builder;

import oracle.jdeveloper.wizard.common.BaliWizardState;

public class AbstractBuilderModel implements BaliWizardState
{
  public AbstractBuilderModel()
  {
  }
}
