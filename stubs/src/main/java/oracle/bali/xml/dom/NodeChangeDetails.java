// Stands in for JDeveloper's class oracle.bali.xml.dom.NodeChangeDetails.
package oracle.bali.xml.dom;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Node;

/**
 * The DOM nodes a transaction added, removed, moved (removed and inserted
 * again) or changed (text data, or an element's attributes). A node in an
 * added subtree is reported only through the subtree's root.
 */
public class NodeChangeDetails
{
  private final Set<Node> _added;
  private final Set<Node> _removed;
  private final Set<Node> _moved;
  private final Set<Node> _changed;

  public NodeChangeDetails(Collection<Node> added, Collection<Node> removed, Collection<Node> moved,
                           Collection<Node> changed)
  {
    _added = Collections.unmodifiableSet(new LinkedHashSet<Node>(added));
    _removed = Collections.unmodifiableSet(new LinkedHashSet<Node>(removed));
    _moved = Collections.unmodifiableSet(new LinkedHashSet<Node>(moved));
    _changed = Collections.unmodifiableSet(new LinkedHashSet<Node>(changed));
  }

  /** Details of no change. */
  public NodeChangeDetails()
  {
    this(Collections.<Node>emptySet(), Collections.<Node>emptySet(), Collections.<Node>emptySet(),
         Collections.<Node>emptySet());
  }

  public Collection getAddedNodes()
  {
    return _added;
  }

  public Collection getChangedNodes()
  {
    return _changed;
  }

  public Collection getMovedNodes()
  {
    return _moved;
  }

  public Collection getRemovedNodes()
  {
    return _removed;
  }

  public boolean isEmpty()
  {
    return _added.isEmpty() && _removed.isEmpty() && _moved.isEmpty() && _changed.isEmpty();
  }

  @Override
  public String toString()
  {
    return "added=" + _added + " removed=" + _removed + " moved=" + _moved + " changed=" + _changed;
  }
}
