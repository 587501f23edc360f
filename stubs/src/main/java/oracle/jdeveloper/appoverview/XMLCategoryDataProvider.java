// Stands in for JDeveloper's class oracle.jdeveloper.appoverview.XMLCategoryDataProvider.
package oracle.jdeveloper.appoverview;

import java.net.URL;
import oracle.ide.model.Project;

public class XMLCategoryDataProvider
{
  public XMLCategoryDataProvider()
  {
  }

  public boolean accept(Project p0, URL p1)
  {
    return false;
  }
}
