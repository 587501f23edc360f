// Stands in for JDeveloper's class oracle.bali.xml.model.Selection.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;

import org.w3c.dom.Node;

/**
 * The selected nodes and the cursor location of an XmlModel. Changes are
 * made inside a transaction; its commit tells the listeners (a change made
 * outside one is told at once).
 */
public class Selection
{
  private final XmlModel _model;
  private final List<Node> _nodes = new ArrayList<Node>();
  private DomPosition _cursor;

  Selection(XmlModel model)
  {
    _model = model;
  }

  /** Selects just the given node. */
  public void set(Node node)
  {
    synchronized (this)
    {
      if (_nodes.size() == 1 && _nodes.get(0) == node)
        return;
      _nodes.clear();
      if (node != null)
        _nodes.add(node);
    }
    _model.selectionChanged(XmlModelEvent.SELECTION_CHANGED);
  }

  /** Adds a node to the selection. */
  public void add(Node node)
  {
    synchronized (this)
    {
      if (node == null || contains(node))
        return;
      _nodes.add(node);
    }
    _model.selectionChanged(XmlModelEvent.SELECTION_CHANGED);
  }

  public void clear()
  {
    synchronized (this)
    {
      if (_nodes.isEmpty())
        return;
      _nodes.clear();
    }
    _model.selectionChanged(XmlModelEvent.SELECTION_CHANGED);
  }

  public synchronized boolean contains(Node node)
  {
    for (Node n : _nodes)
    {
      if (n == node)
        return true;
    }
    return false;
  }

  public synchronized boolean isEmpty()
  {
    return _nodes.isEmpty();
  }

  public synchronized Node getFirstSelectedNode()
  {
    return _nodes.isEmpty() ? null : _nodes.get(0);
  }

  /** An iterator over a copy of the selected nodes. */
  public synchronized Iterator getSelectedNodes()
  {
    return new ArrayList<Node>(_nodes).iterator();
  }

  public void setCursorLocation(DomPosition position)
  {
    synchronized (this)
    {
      if (position == null ? _cursor == null : position.equals(_cursor))
        return;
      _cursor = position;
    }
    _model.selectionChanged(XmlModelEvent.CURSOR_CHANGED);
  }

  /** The state to restore on a rollback. */
  synchronized Object[] save()
  {
    return new Object[] { new ArrayList<Node>(_nodes), _cursor };
  }

  synchronized void restore(Object[] state)
  {
    _nodes.clear();
    if (state != null)
    {
      _nodes.addAll((List<Node>)state[0]);
      _cursor = (DomPosition)state[1];
    }
    else
      _cursor = null;
  }
}
