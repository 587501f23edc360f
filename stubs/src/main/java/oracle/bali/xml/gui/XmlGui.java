// Stands in for JDeveloper's class oracle.bali.xml.gui.XmlGui.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlView;

public class XmlGui
{
  public XmlGui()
  {
  }

  public XmlGui(XmlView p0)
  {
  }
}
