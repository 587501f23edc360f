package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class FactoryImpl implements Factory
{
  public FactoryImpl()
  {
  }

  public FactoryImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public Object createApplicationFactory(String p0)
  {
    return null;
  }

  public Object createFacesContextFactory(String p0)
  {
    return null;
  }

  public Object createLifeCycleFactory(String p0)
  {
    return null;
  }

  public Object createRenderKitFactory(String p0)
  {
    return null;
  }

  public List getApplicationFactories()
  {
    return null;
  }

  public List getFacesContextFactories()
  {
    return null;
  }

  public List getLifeCycleFactories()
  {
    return null;
  }

  public List getRenderKitFactories()
  {
    return null;
  }
}
