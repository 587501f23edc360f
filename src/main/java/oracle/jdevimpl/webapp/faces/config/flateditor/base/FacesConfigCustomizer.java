/*
 * Edits a faces-config node with a wizard whose first page is the AbstractNewPanel, placed ahead
 * of the default node-wizard pages. The page provider shifts every default page index by one to
 * make room for it. When the wizard finishes, the panel is asked to build the node.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.base;

import javax.swing.BorderFactory;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

/**
 * Custom Wizard for the new/edit faces-config.xml element.
 */
public class FacesConfigCustomizer extends DefaultNodeWizard
{
  public FacesConfigCustomizer(AbstractNewPanel panel)
  {
    super();

    _panel = panel;
  }

  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new FacesConfigPageProvider();
  }

  private class FacesConfigPageProvider extends DefaultNodeWizardPageProvider
  {
    public FacesConfigPageProvider()
    {
      super();
    }

    /**
     * Only a finished wizard passes its node to the panel's createNode; a cancelled wizard is
     * simply disposed.
     */
    public void dispose (boolean finished)
    {
      super.dispose(finished);

      if (finished)
      {
        _panel.createNode(getNode());
      }
    }

    public int getWizardPageCount()
    {
      return super.getWizardPageCount()+1;
    }

    /**
     * Index 0 gives the panel, with a 5-pixel empty border, under the translated edit label; each
     * other index n maps to default page n-1, so index 2 gives default page 1.
     */
    public WizardPage getWizardPage(int index)
    {
      if (index == 0)
      {
        _panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        return new WizardPage(_panel, FacesConfigEditor.getTranslatedString("LABEL_EDIT"));
      }
      else
      {
        return super.getWizardPage(index-1);
      }
    }
  }

  private AbstractNewPanel _panel;
}
