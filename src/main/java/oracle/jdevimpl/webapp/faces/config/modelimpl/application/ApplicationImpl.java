package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class ApplicationImpl implements Application
{
  public ApplicationImpl()
  {
  }

  public ApplicationImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public Object createActionListener(String p0)
  {
    return null;
  }

  public Object createDefaultRenderKitID(String p0)
  {
    return null;
  }

  public Object createElResolver(String p0)
  {
    return null;
  }

  public LocaleConfig createLocaleConfig()
  {
    return null;
  }

  public Object createMessageBundle(String p0)
  {
    return null;
  }

  public Object createNavigationHandler(String p0)
  {
    return null;
  }

  public Object createPropertyResolver(String p0)
  {
    return null;
  }

  public oracle.jdeveloper.faces.model.application.ResourceBundle createResourceBundle(String p0, String p1)
  {
    return null;
  }

  public Object createStateManager(String p0)
  {
    return null;
  }

  public Object createVariableResolver(String p0)
  {
    return null;
  }

  public Object createViewHandler(String p0)
  {
    return null;
  }

  public List getActionListeners()
  {
    return null;
  }

  public List getDefaultRenderKitIDs()
  {
    return null;
  }

  public List getElResolvers()
  {
    return null;
  }

  public List getLocaleConfigs()
  {
    return null;
  }

  public List getMessageBundles()
  {
    return null;
  }

  public List getNavigationHandlers()
  {
    return null;
  }

  public List getPropertyResolvers()
  {
    return null;
  }

  public List getResourceBundles()
  {
    return null;
  }

  public List getStateManagers()
  {
    return null;
  }

  public List getVariableResolvers()
  {
    return null;
  }

  public List getViewHandlers()
  {
    return null;
  }

  public boolean isMutable()
  {
    return false;
  }
}
