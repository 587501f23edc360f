// Stands in for JDeveloper's class oracle.bali.xml.share.SafeListenerManager.
package oracle.bali.xml.share;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of listeners that may change while it is being iterated: an iterator
 * sees the listeners registered when it was made.
 */
public class SafeListenerManager
{
  private final CopyOnWriteArrayList<Object> _listeners = new CopyOnWriteArrayList<Object>();

  public SafeListenerManager()
  {
  }

  public void addListener(Object listener)
  {
    _listeners.addIfAbsent(listener);
  }

  public void removeListener(Object listener)
  {
    _listeners.remove(listener);
  }

  public boolean isEmpty()
  {
    return _listeners.isEmpty();
  }

  public Iterator iterator()
  {
    return _listeners.iterator();
  }
}
