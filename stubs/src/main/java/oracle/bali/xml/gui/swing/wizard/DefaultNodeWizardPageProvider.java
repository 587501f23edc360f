// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.ewt.wizard.WizardPage;

public class DefaultNodeWizardPageProvider
{
  public DefaultNodeWizardPageProvider()
  {
  }

  public void dispose(boolean p0)
  {
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }

  public WizardPage getWizardPage(int p0)
  {
    return null;
  }

  public int getWizardPageCount()
  {
    return 0;
  }
}
