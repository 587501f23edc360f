// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLText.
package oracle.xml.parser.v2;

public class XMLText
{
  public XMLText()
  {
  }
}
