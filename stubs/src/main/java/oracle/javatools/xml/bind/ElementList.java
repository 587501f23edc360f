// Stands in for JDeveloper's class oracle.javatools.xml.bind.ElementList.
package oracle.javatools.xml.bind;

import java.util.Iterator;

public class ElementList
{
  public ElementList()
  {
  }

  public Object get(int p0)
  {
    return null;
  }

  public boolean isEmpty()
  {
    return false;
  }

  public Iterator iterator()
  {
    return null;
  }

  public int size()
  {
    return 0;
  }
}
