// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLElement.
package oracle.xml.parser.v2;

public class XMLElement
{
  public XMLElement()
  {
  }

  public String getLocalName()
  {
    return null;
  }
}
