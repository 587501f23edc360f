// Stands in for JDeveloper's class oracle.bali.xml.model.Selection.
package oracle.bali.xml.model;

import java.util.Iterator;
import oracle.bali.xml.dom.position.DomPosition;

public class Selection
{
  public Selection()
  {
  }

  public void clear()
  {
  }

  public boolean contains(org.w3c.dom.Node p0)
  {
    return false;
  }

  public org.w3c.dom.Node getFirstSelectedNode()
  {
    return null;
  }

  public Iterator getSelectedNodes()
  {
    return null;
  }

  public void set(org.w3c.dom.Node p0)
  {
  }

  public void setCursorLocation(DomPosition p0)
  {
  }
}
