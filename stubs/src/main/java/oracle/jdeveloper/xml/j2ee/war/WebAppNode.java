// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WebAppNode.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.IOException;
import oracle.ide.model.Project;

public class WebAppNode extends oracle.ide.model.Node
{
  public WebAppNode()
  {
  }

  public static WebAppNode findInElement(Project p0)
  {
    return null;
  }

  public void commit() throws IOException
  {
  }

  public WebApp getWebApp() throws IOException
  {
    return null;
  }
}
