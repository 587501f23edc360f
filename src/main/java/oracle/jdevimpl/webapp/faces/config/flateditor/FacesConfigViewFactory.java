package oracle.jdevimpl.webapp.faces.config.flateditor;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

/**
 * A specialization of the default XmlViewFactory that understands
 * the faces-config editor usage and the explorer usage.
 */
public class FacesConfigViewFactory extends XmlViewFactory
  {
    /**
     * Returns the singleton instance of this factory.
     * @return the singleton
     */
    public static FacesConfigViewFactory getInstance()
      {
        // Created on the first call and reused afterwards. The check is not synchronized.
        if (_sInstance == null)
          _sInstance = new FacesConfigViewFactory();
        return _sInstance;
      }

    /**
     * Explorer and faces-config editor usages get faces-config views, which are built without the
     * model. Other usages go to the default factory with the model.
     */
    public XmlView createView(XmlModel model, XmlUsage usage)
      {
        if (XmlUsage.EXPLORER.equals(usage))
          return new FacesConfigExplorerView();

        if (FacesConfigEditor.FACES_CONFIG_EDITOR_USAGE.equals(usage))
          return new FacesConfigEditorView();

        return super.createView(model, usage);
      }

    private FacesConfigViewFactory()
      {
        super();
      }
    
    private static FacesConfigViewFactory _sInstance = null;
  }
