// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.ElementLocator.
package oracle.bali.xml.dom.buffer.locator;

public class ElementLocator
{
  public ElementLocator()
  {
  }

  public Locator getSlashLocator()
  {
    return null;
  }

  public Locator getStartTagLocator()
  {
    return null;
  }

  public boolean isStartTagComplete()
  {
    return false;
  }
}
