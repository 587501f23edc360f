// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.AttributeLocator.
package oracle.bali.xml.dom.buffer.locator;

/**
 * Where an attribute is written in the source. An unspecified attribute is
 * not in the source: it is one a scanner adds at the offset, which the DOM
 * holds but which is never written back.
 */
public class AttributeLocator extends Locator
{
  private final boolean _specified;

  public AttributeLocator(int start, int end, boolean specified)
  {
    super(start, end);
    _specified = specified;
  }

  public boolean isSpecified()
  {
    return _specified;
  }
}
