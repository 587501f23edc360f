// Stands in for JDeveloper's class oracle.ide.palette.PalettePage.
package oracle.ide.palette;

/**
 * A named page of the component palette.
 */
public class PalettePage
{
  private final String _name;

  public PalettePage()
  {
    this(null);
  }

  public PalettePage(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }
}
