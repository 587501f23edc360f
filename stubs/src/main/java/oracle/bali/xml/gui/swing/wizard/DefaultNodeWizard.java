// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

public class DefaultNodeWizard
{
  public DefaultNodeWizard()
  {
  }

  public boolean customizeNode(XmlContext p0, org.w3c.dom.Node p1, XmlKey p2)
  {
    return false;
  }
}
