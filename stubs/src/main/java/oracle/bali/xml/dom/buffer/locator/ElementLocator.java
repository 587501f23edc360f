// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.ElementLocator.
package oracle.bali.xml.dom.buffer.locator;

/**
 * Where an element's start tag is written in the source: the whole tag, and
 * the slash of an empty-element tag ({@code <a/>}).
 */
public class ElementLocator
{
  private final Locator _startTag;
  private final Locator _slash;
  private final boolean _complete;

  public ElementLocator(Locator startTag, Locator slash, boolean complete)
  {
    _startTag = startTag;
    _slash = slash;
    _complete = complete;
  }

  public Locator getStartTagLocator()
  {
    return _startTag;
  }

  /** The slash of an empty-element tag; null for other tags. */
  public Locator getSlashLocator()
  {
    return _slash;
  }

  /** Whether the tag is closed by its '>'. */
  public boolean isStartTagComplete()
  {
    return _complete;
  }
}
