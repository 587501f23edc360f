// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.LocatorManager.
package oracle.bali.xml.dom.buffer.locator;

/**
 * Makes the locators of one scan of a source text.
 */
public class LocatorManager
{
  public LocatorManager()
  {
  }

  public Locator createLocator(int start, int end)
  {
    return new Locator(start, end);
  }

  public AttributeLocator createAttributeLocator(int start, int end)
  {
    return new AttributeLocator(start, end, true);
  }

  /**
   * A locator for an attribute that is not in the source but is to be
   * treated as if it were written at the offset.
   */
  public AttributeLocator createUnspecifiedAttributeLocator(int offset)
  {
    return new AttributeLocator(offset, offset, false);
  }
}
