// Stands in for JDeveloper's class oracle.bali.ewt.wizard.WizardPage.
package oracle.bali.ewt.wizard;

public class WizardPage
{
  public WizardPage()
  {
  }

  public WizardPage(java.awt.Component p0, String p1)
  {
  }
}
