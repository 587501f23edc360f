// Stands in for JDeveloper's class oracle.jdeveloper.builder.AbstractBuilder.
package oracle.jdeveloper.builder;

import javax.swing.Icon;
import oracle.ide.Context;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class AbstractBuilder
{
  public AbstractBuilder()
  {
  }

  protected Icon largeIcon;

  protected AbstractBuilderModel _buildModel(Context context)
  {
    return null;
  }

  protected String _getTitleString()
  {
    return null;
  }

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    return null;
  }

  public String getLongLabel()
  {
    return null;
  }

  public String getShortLabel()
  {
    return null;
  }
}
