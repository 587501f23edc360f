// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.Locator.
package oracle.bali.xml.dom.buffer.locator;

public class Locator
{
  public Locator()
  {
  }

  public int getEndOffset()
  {
    return 0;
  }

  public int getStartOffset()
  {
    return 0;
  }
}
