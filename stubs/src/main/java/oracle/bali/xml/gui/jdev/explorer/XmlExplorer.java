// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.explorer.XmlExplorer.
package oracle.bali.xml.gui.jdev.explorer;

public class XmlExplorer
{
  public XmlExplorer()
  {
  }
}
