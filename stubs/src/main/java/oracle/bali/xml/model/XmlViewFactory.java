// Stands in for JDeveloper's class oracle.bali.xml.model.XmlViewFactory.
package oracle.bali.xml.model;

public class XmlViewFactory
{
  public XmlViewFactory()
  {
  }

  public XmlView createView(XmlModel p0, XmlUsage p1)
  {
    return null;
  }
}
