// Stands in for JDeveloper's class oracle.ide.model.Node.
package oracle.ide.model;

import java.net.URL;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;

public class Node
{
  public Node()
  {
  }

  public static void addNodeListenerForType(Class<?> p0, PageFlowElementSynchronizer p1)
  {
  }

  public void attach(Observer p0)
  {
  }

  public void detach(Observer p0)
  {
  }

  public URL getURL()
  {
    return null;
  }

  public boolean isReadOnly()
  {
    return false;
  }

  public void save()
  {
  }
}
