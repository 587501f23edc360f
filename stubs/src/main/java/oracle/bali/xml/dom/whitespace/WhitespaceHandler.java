// Stands in for JDeveloper's class oracle.bali.xml.dom.whitespace.WhitespaceHandler.
package oracle.bali.xml.dom.whitespace;

public class WhitespaceHandler
{
  public WhitespaceHandler()
  {
  }
}
