// Stands in for JDeveloper's class oracle.bali.xml.model.XmlUsage.
package oracle.bali.xml.model;

public class XmlUsage
{
  public XmlUsage()
  {
  }

  public XmlUsage(String p0)
  {
  }

  public static final XmlUsage COMPONENT_PALETTE = new XmlUsage();

  public static final XmlUsage EXPLORER = new XmlUsage();
}
