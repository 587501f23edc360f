// Stands in for JDeveloper's class oracle.bali.xml.dom.NodeChangeDetails.
package oracle.bali.xml.dom;

import java.util.Collection;

public class NodeChangeDetails
{
  public NodeChangeDetails()
  {
  }

  public Collection getAddedNodes()
  {
    return null;
  }

  public Collection getChangedNodes()
  {
    return null;
  }

  public Collection getMovedNodes()
  {
    return null;
  }

  public Collection getRemovedNodes()
  {
    return null;
  }
}
