// Stands in for JDeveloper's class oracle.bali.xml.model.XmlView.
package oracle.bali.xml.model;

public class XmlView extends AbstractModel
{
  public XmlView()
  {
  }
}
