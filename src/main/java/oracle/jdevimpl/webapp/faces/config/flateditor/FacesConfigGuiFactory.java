package oracle.jdevimpl.webapp.faces.config.flateditor;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * A specialization of the default XmlGuiFactory that understands
 * the faces-config editor usage and the component palette usage.
 */
public class FacesConfigGuiFactory extends JDevXmlGuiFactory
  {
    /**
     * Returns the singleton instance of this factory.
     * @return the singleton
     */
    public static FacesConfigGuiFactory getInstance()
      {
        // Created on the first call and reused afterwards. The check is not synchronized.
        if (_sInstance == null)
          _sInstance = new FacesConfigGuiFactory();
        return _sInstance;
      }

    public XmlGui createGui(XmlView view, XmlUsage usage)
      {
        // The faces-config editor and component palette usages get faces-config GUIs. Any other
        // usage falls back to the default factory.
        if (FacesConfigEditor.FACES_CONFIG_EDITOR_USAGE.equals(usage))
            return new FacesConfigEditorGui(view);
        if (XmlUsage.COMPONENT_PALETTE.equals(usage))
            return new FacesConfigPaletteGui(view);
        return super.createGui(view, usage);
      }

    private FacesConfigGuiFactory()
      {
        super();
      }
    
    
    private static FacesConfigGuiFactory _sInstance = null;
  }
