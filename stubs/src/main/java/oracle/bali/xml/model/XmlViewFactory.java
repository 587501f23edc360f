// Stands in for JDeveloper's class oracle.bali.xml.model.XmlViewFactory.
package oracle.bali.xml.model;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.view.IdentityView;

/**
 * Makes the views of a model per usage. getView keeps one view per xml
 * context and usage, asking the context's registered factories first.
 */
public class XmlViewFactory
{
  private static final Map<JDevXmlContext, Map<XmlUsage, XmlView>> _VIEWS =
    new WeakHashMap<JDevXmlContext, Map<XmlUsage, XmlView>>();

  public XmlViewFactory()
  {
  }

  /** The default: the document as is. */
  public XmlView createView(XmlModel model, XmlUsage usage)
  {
    return new IdentityView(false, false);
  }

  /**
   * The context's view for the usage: made by the first registered factory
   * that returns one (else the default), then kept.
   */
  public static synchronized XmlView getView(JDevXmlContext context, XmlUsage usage)
  {
    Map<XmlUsage, XmlView> views = _VIEWS.get(context);
    if (views == null)
    {
      views = new HashMap<XmlUsage, XmlView>();
      _VIEWS.put(context, views);
    }
    XmlView view = views.get(usage);
    if (view == null)
    {
      XmlModel model = context.getModel();
      for (XmlViewFactory factory : context.getViewFactories())
      {
        view = factory.createView(model, usage);
        if (view != null)
          break;
      }
      if (view == null)
        view = new XmlViewFactory().createView(model, usage);
      if (view.getBaseModel() == null)
        view.setBaseModel(model);
      views.put(usage, view);
    }
    return view;
  }
}
