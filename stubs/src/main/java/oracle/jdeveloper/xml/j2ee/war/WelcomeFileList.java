// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WelcomeFileList.
package oracle.jdeveloper.xml.j2ee.war;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Param;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The welcome-file-list element of a web.xml.
 */
public class WelcomeFileList
{
  private final Element _element;

  public WelcomeFileList(Element element)
  {
    _element = element;
  }

  /**
   * The texts of the welcome-file elements, in document order.
   */
  public ElementList<String> getWelcomeFiles()
  {
    List<String> files = new ArrayList<String>();
    for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "welcome-file".equals(Param.localNameOf(n)))
        files.add(n.getTextContent().trim());
    }
    return new ElementList<String>(files);
  }
}
