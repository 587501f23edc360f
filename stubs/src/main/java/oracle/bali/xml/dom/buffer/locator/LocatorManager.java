// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.LocatorManager.
package oracle.bali.xml.dom.buffer.locator;

public class LocatorManager
{
  public LocatorManager()
  {
  }

  public AttributeLocator createUnspecifiedAttributeLocator(int p0)
  {
    return null;
  }
}
