// Stands in for JDeveloper's class oracle.javatools.xml.bind.ElementList.
package oracle.javatools.xml.bind;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list view of the values bound to repeated XML elements.
 */
public class ElementList<E> extends AbstractList<E>
{
  private final List<E> _items;

  public ElementList(List<E> items)
  {
    _items = items;
  }

  @Override
  public E get(int index)
  {
    return _items.get(index);
  }

  @Override
  public int size()
  {
    return _items.size();
  }
}
