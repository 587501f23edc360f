// Stands in for JDeveloper's class oracle.bali.xml.dom.whitespace.SimpleCollapseWhitespaceHandler.
package oracle.bali.xml.dom.whitespace;

public class SimpleCollapseWhitespaceHandler
{
  public SimpleCollapseWhitespaceHandler()
  {
  }

  public static WhitespaceHandler getSimpleCollapseWhitespaceHandler()
  {
    return null;
  }
}
