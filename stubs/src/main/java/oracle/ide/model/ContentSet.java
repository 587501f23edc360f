// Stands in for JDeveloper's class oracle.ide.model.ContentSet.
package oracle.ide.model;

import java.util.Iterator;
import oracle.ide.net.URLFilter;

public class ContentSet
{
  public ContentSet()
  {
  }

  public Iterator nodeIterator(Object p0, Object p1, URLFilter p2)
  {
    return null;
  }
}
