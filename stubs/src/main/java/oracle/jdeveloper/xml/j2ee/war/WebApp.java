// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WebApp.
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Param;

public class WebApp
{
  public WebApp()
  {
  }

  public Param addContextParam(String p0, String p1)
  {
    return null;
  }

  public ElementList getContextParams()
  {
    return null;
  }

  public WelcomeFileList getWelcomeFileList()
  {
    return null;
  }
}
