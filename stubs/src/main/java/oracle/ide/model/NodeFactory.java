// Stands in for JDeveloper's class oracle.ide.model.NodeFactory.
package oracle.ide.model;

import java.net.URL;

public class NodeFactory
{
  public NodeFactory()
  {
  }

  public static oracle.ide.model.Node find(URL p0)
  {
    return null;
  }

  public static oracle.ide.model.Node findOrCreate(Class<?> p0, URL p1) throws IllegalAccessException, InstantiationException
  {
    return null;
  }

  public static oracle.ide.model.Node findOrCreate(URL p0) throws IllegalAccessException, InstantiationException
  {
    return null;
  }

  public static void forget(Node node)
  {
  }
}
