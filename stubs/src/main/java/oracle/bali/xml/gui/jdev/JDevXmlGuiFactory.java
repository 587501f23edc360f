// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevXmlGuiFactory.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlGuiFactory
{
  public JDevXmlGuiFactory()
  {
  }

  public XmlGui createGui(XmlView p0, XmlUsage p1)
  {
    return null;
  }
}
