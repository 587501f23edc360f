// Stands in for JDeveloper's class oracle.bali.xml.dom.position.DomPosition.
package oracle.bali.xml.dom.position;

public class DomPosition
{
  public DomPosition()
  {
  }

  public org.w3c.dom.Node getContainerNode()
  {
    return null;
  }

  public org.w3c.dom.Node getTargetNode()
  {
    return null;
  }

  public boolean isAfter()
  {
    return false;
  }

  public boolean isBefore()
  {
    return false;
  }

  public boolean isInside()
  {
    return false;
  }
}
