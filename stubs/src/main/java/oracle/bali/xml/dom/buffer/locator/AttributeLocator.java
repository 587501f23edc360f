// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.AttributeLocator.
package oracle.bali.xml.dom.buffer.locator;

public class AttributeLocator
{
  public AttributeLocator()
  {
  }
}
