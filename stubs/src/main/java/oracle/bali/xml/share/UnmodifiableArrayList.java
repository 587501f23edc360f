// Stands in for JDeveloper's class oracle.bali.xml.share.UnmodifiableArrayList.
package oracle.bali.xml.share;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A list fixed at construction; every change throws
 * UnsupportedOperationException. Equal lists are equal keys.
 */
public class UnmodifiableArrayList extends ArrayList
{
  public UnmodifiableArrayList(Object[] items)
  {
    super(Arrays.asList(items));
  }

  public boolean add(Object o)
  {
    throw new UnsupportedOperationException();
  }

  public void add(int index, Object o)
  {
    throw new UnsupportedOperationException();
  }

  public boolean addAll(Collection c)
  {
    throw new UnsupportedOperationException();
  }

  public boolean addAll(int index, Collection c)
  {
    throw new UnsupportedOperationException();
  }

  public Object set(int index, Object o)
  {
    throw new UnsupportedOperationException();
  }

  public Object remove(int index)
  {
    throw new UnsupportedOperationException();
  }

  public boolean remove(Object o)
  {
    throw new UnsupportedOperationException();
  }

  public boolean removeAll(Collection c)
  {
    throw new UnsupportedOperationException();
  }

  public boolean retainAll(Collection c)
  {
    throw new UnsupportedOperationException();
  }

  public boolean removeIf(Predicate p)
  {
    throw new UnsupportedOperationException();
  }

  public void replaceAll(UnaryOperator op)
  {
    throw new UnsupportedOperationException();
  }

  public void clear()
  {
    throw new UnsupportedOperationException();
  }

  protected void removeRange(int from, int to)
  {
    throw new UnsupportedOperationException();
  }
}
