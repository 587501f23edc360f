// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.palette.JDevPaletteGui.
package oracle.bali.xml.gui.jdev.palette;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

public class JDevPaletteGui extends XmlGui
{
  public JDevPaletteGui()
  {
  }

  public JDevPaletteGui(XmlView p0)
  {
  }
}
