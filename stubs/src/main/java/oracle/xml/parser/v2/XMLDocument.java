// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLDocument.
package oracle.xml.parser.v2;

public class XMLDocument
{
  public XMLDocument()
  {
  }
}
