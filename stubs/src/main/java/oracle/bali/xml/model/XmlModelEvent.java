// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModelEvent.
package oracle.bali.xml.model;

import oracle.bali.xml.dom.NodeChangeDetails;

public class XmlModelEvent
{
  public XmlModelEvent()
  {
  }

  public int getChangeFlags()
  {
    return 0;
  }

  public org.w3c.dom.Node getChangeRoot()
  {
    return null;
  }

  public XmlModel getModel()
  {
    return null;
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return null;
  }

  public boolean isDomTreeChanged()
  {
    return false;
  }

  public boolean isSelectionChanged()
  {
    return false;
  }
}
