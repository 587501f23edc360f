// Stands in for JDeveloper's class oracle.bali.xml.dom.position.DomPositionFactory.
package oracle.bali.xml.dom.position;

public class DomPositionFactory
{
  public DomPositionFactory()
  {
  }

  public static DomPosition before(org.w3c.dom.Node p0)
  {
    return null;
  }

  public static DomPosition createDomPosition(org.w3c.dom.Node p0, int p1)
  {
    return null;
  }

  public static DomPosition inside(org.w3c.dom.Node p0)
  {
    return null;
  }
}
