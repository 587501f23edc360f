// Stands in for JDeveloper's class oracle.bali.xml.dom.whitespace.WhitespaceHandler.
package oracle.bali.xml.dom.whitespace;

/**
 * Decides how the whitespace of text in the DOM is treated when values are
 * read from text nodes.
 */
public abstract class WhitespaceHandler
{
  protected WhitespaceHandler()
  {
  }

  /**
   * The text value as the model shows it.
   */
  public abstract String handleWhitespace(String text);
}
