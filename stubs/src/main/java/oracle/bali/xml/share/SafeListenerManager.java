// Stands in for JDeveloper's class oracle.bali.xml.share.SafeListenerManager.
package oracle.bali.xml.share;

import java.util.Iterator;

public class SafeListenerManager
{
  public SafeListenerManager()
  {
  }

  public void addListener(Object p0)
  {
  }

  public boolean isEmpty()
  {
    return false;
  }

  public Iterator iterator()
  {
    return null;
  }

  public void removeListener(Object p0)
  {
  }
}
