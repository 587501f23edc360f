// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

/**
 * The pages of a node wizard for the node it customizes. This default
 * provider has no pages of its own; subclasses add theirs.
 */
public class DefaultNodeWizardPageProvider
{
  private XmlContext _context;
  private org.w3c.dom.Node _node;
  private XmlKey _key;

  public DefaultNodeWizardPageProvider()
  {
  }

  /** Called by the wizard before it asks for pages. */
  public void init(XmlContext context, org.w3c.dom.Node node, XmlKey key)
  {
    _context = context;
    _node = node;
    _key = key;
  }

  public XmlContext getXmlContext()
  {
    return _context;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  public XmlKey getXmlKey()
  {
    return _key;
  }

  public int getWizardPageCount()
  {
    return 0;
  }

  public WizardPage getWizardPage(int index)
  {
    throw new IndexOutOfBoundsException("page " + index);
  }

  /** Called when the wizard closes; finished is true for Finish. */
  public void dispose(boolean finished)
  {
  }
}
