// Stands in for JDeveloper's class oracle.ide.palette.PalettePage.
package oracle.ide.palette;

public class PalettePage
{
  public PalettePage()
  {
  }
}
