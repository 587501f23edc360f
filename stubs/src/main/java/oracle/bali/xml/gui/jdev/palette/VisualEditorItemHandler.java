// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler.
package oracle.bali.xml.gui.jdev.palette;

public class VisualEditorItemHandler
{
  public VisualEditorItemHandler()
  {
  }

  public static void registerItemHandler(Class p0)
  {
  }
}
