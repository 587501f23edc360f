// Stands in for JDeveloper's class oracle.bali.xml.dom.position.DomPositionFactory.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

/**
 * Makes DomPositions.
 */
public class DomPositionFactory
{
  private DomPositionFactory()
  {
  }

  public static DomPosition inside(Node node)
  {
    return new DomPosition(node, DomPosition.INSIDE);
  }

  public static DomPosition before(Node node)
  {
    return new DomPosition(node, DomPosition.BEFORE);
  }

  public static DomPosition after(Node node)
  {
    return new DomPosition(node, DomPosition.AFTER);
  }

  /**
   * The position before the child of the given index of a node; past the
   * last child, the position inside the node.
   */
  public static DomPosition createDomPosition(Node node, int childIndex)
  {
    Node child = node.getFirstChild();
    for (int i = 0; i < childIndex && child != null; i++)
      child = child.getNextSibling();
    return child == null ? inside(node) : before(child);
  }
}
