package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.validator.Validator;
import org.w3c.dom.Element;

public abstract class AbstractFacesConfigImpl implements FacesConfig
{
  protected AbstractFacesConfigImpl()
  {
  }

  public void clearCache()
  {
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }

  public XmlKey getXmlKey()
  {
    return null;
  }

  public void init()
  {
  }

  public void init(Element p0)
  {
  }

  public List getConverters()
  {
    return null;
  }

  public List getManagedBeans()
  {
    return null;
  }

  public List getRenderKits()
  {
    return null;
  }

  public List getNavigationRules()
  {
    return null;
  }

  public Application getApplication()
  {
    return null;
  }

  public List getReferencedBeans()
  {
    return null;
  }

  public List getLifeCycles()
  {
    return null;
  }

  public List getComponents()
  {
    return null;
  }

  public List getValidators()
  {
    return null;
  }

  public List getApplications()
  {
    return null;
  }

  public Factory getFactory()
  {
    return null;
  }

  public List getFactories()
  {
    return null;
  }

  public void addFacesConfigListener(FacesConfigListener p0)
  {
  }

  public void commitTransaction()
  {
  }

  public Application createApplication()
  {
    return null;
  }

  public oracle.jdeveloper.faces.model.component.Component createComponent(String p0, String p1)
  {
    return null;
  }

  public Converter createConverterWithClass(String p0, String p1)
  {
    return null;
  }

  public Converter createConverterWithId(String p0, String p1)
  {
    return null;
  }

  public Factory createFactory()
  {
    return null;
  }

  public LifeCycle createLifeCycle()
  {
    return null;
  }

  public ManagedBean createManagedBean(String p0, String p1, String p2)
  {
    return null;
  }

  public NavigationRule createNavigationRule()
  {
    return null;
  }

  public ReferencedBean createReferencedBean(String p0, String p1)
  {
    return null;
  }

  public RenderKit createRenderKit()
  {
    return null;
  }

  public Validator createValidator(String p0, String p1)
  {
    return null;
  }

  public List<String> getAvailableManagedBeanScopes()
  {
    return null;
  }

  public Object getVersion()
  {
    return null;
  }

  public boolean isMutable()
  {
    return false;
  }

  public void removeFacesConfigListener(FacesConfigListener p0)
  {
  }

  public void rollbackTransaction()
  {
  }

  public void startTransaction(String p0)
  {
  }
}
