// Stands in for JDeveloper's class oracle.bali.ewt.wizard.WizardPage.
package oracle.bali.ewt.wizard;

import java.awt.Component;

/**
 * One page of a wizard: its content and title.
 */
public class WizardPage
{
  private final Component _content;
  private final String _title;

  public WizardPage(Component content, String title)
  {
    _content = content;
    _title = title;
  }

  public Component getContent()
  {
    return _content;
  }

  public String getTitle()
  {
    return _title;
  }
}
