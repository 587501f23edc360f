// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevXmlGuiFactory.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

/**
 * Makes the GUI of a view per usage. getGui asks the xml context's
 * registered factories first.
 */
public class JDevXmlGuiFactory
{
  public JDevXmlGuiFactory()
  {
  }

  /** The default: a palette GUI for the palette, else a plain XmlGui. */
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    if (usage == XmlUsage.COMPONENT_PALETTE)
      return new JDevPaletteGui(view);
    return new XmlGui(view);
  }

  /**
   * A new GUI for the context's view of the usage, made by the first
   * registered factory that returns one (else the default).
   */
  public static XmlGui getGui(JDevXmlContext context, XmlUsage usage)
  {
    XmlView view = XmlViewFactory.getView(context, usage);
    for (JDevXmlGuiFactory factory : context.getGuiFactories())
    {
      XmlGui gui = factory.createGui(view, usage);
      if (gui != null)
        return gui;
    }
    return new JDevXmlGuiFactory().createGui(view, usage);
  }
}
