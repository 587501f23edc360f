// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WelcomeFileList.
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

public class WelcomeFileList
{
  public WelcomeFileList()
  {
  }

  public ElementList getWelcomeFiles()
  {
    return null;
  }
}
