// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.locator.Locator.
package oracle.bali.xml.dom.buffer.locator;

/**
 * A range of the source text: from the start offset up to (not including)
 * the end offset.
 */
public class Locator
{
  private final int _start;
  private final int _end;

  public Locator(int start, int end)
  {
    _start = start;
    _end = end;
  }

  public int getStartOffset()
  {
    return _start;
  }

  public int getEndOffset()
  {
    return _end;
  }
}
