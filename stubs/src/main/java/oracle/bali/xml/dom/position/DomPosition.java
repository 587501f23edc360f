// Stands in for JDeveloper's class oracle.bali.xml.dom.position.DomPosition.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

/**
 * A place in a DOM tree: inside a node (at its end), or before or after a
 * target node. The container is the node that holds the place: the node
 * itself for "inside", the target's parent otherwise.
 */
public class DomPosition
{
  static final int INSIDE = 0;
  static final int BEFORE = 1;
  static final int AFTER = 2;

  private final Node _target;
  private final int _kind;

  DomPosition(Node target, int kind)
  {
    if (target == null)
      throw new IllegalArgumentException("null target node");
    _target = target;
    _kind = kind;
  }

  public Node getContainerNode()
  {
    return _kind == INSIDE ? _target : _target.getParentNode();
  }

  public Node getTargetNode()
  {
    return _target;
  }

  public boolean isAfter()
  {
    return _kind == AFTER;
  }

  public boolean isBefore()
  {
    return _kind == BEFORE;
  }

  public boolean isInside()
  {
    return _kind == INSIDE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof DomPosition && ((DomPosition)o)._target == _target && ((DomPosition)o)._kind == _kind;
  }

  @Override
  public int hashCode()
  {
    return System.identityHashCode(_target) * 3 + _kind;
  }

  @Override
  public String toString()
  {
    return (_kind == INSIDE ? "inside " : _kind == BEFORE ? "before " : "after ") + _target.getNodeName();
  }
}
