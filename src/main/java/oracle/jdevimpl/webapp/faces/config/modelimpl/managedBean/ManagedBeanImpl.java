package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class ManagedBeanImpl implements ManagedBean
{
  public ManagedBeanImpl()
  {
  }

  public ManagedBeanImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createManagedBeanNode(org.w3c.dom.Node p0, XmlKey p1, String p2, String p3, String p4, ReadWriteFacesConfigImpl p5)
  {
    return null;
  }

  public ManagedProperty createManagedProperty(String p0)
  {
    return null;
  }

  public String getManagedBeanClass()
  {
    return null;
  }

  public String getManagedBeanName()
  {
    return null;
  }

  public String getManagedBeanScope()
  {
    return null;
  }

  public List getManagedProperties()
  {
    return null;
  }

  public MapEntries getMapEntries()
  {
    return null;
  }

  public void setManagedBeanClass(String p0)
  {
  }

  public void setManagedBeanName(String p0)
  {
  }

  public void setManagedBeanScope(String p0)
  {
  }

  public ListEntries getListEntries()
  {
    return null;
  }
}
