// Stands in for JDeveloper's class oracle.bali.xml.dom.whitespace.SimpleCollapseWhitespaceHandler.
package oracle.bali.xml.dom.whitespace;

/**
 * Trims text and collapses each run of whitespace inside it to one space.
 */
public class SimpleCollapseWhitespaceHandler extends WhitespaceHandler
{
  private static final SimpleCollapseWhitespaceHandler _INSTANCE = new SimpleCollapseWhitespaceHandler();

  private SimpleCollapseWhitespaceHandler()
  {
  }

  public static WhitespaceHandler getSimpleCollapseWhitespaceHandler()
  {
    return _INSTANCE;
  }

  public String handleWhitespace(String text)
  {
    return text == null ? null : text.trim().replaceAll("\\s+", " ");
  }
}
