package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class ReferencedBeanImpl implements ReferencedBean
{
  public ReferencedBeanImpl()
  {
  }

  public ReferencedBeanImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createReferencedBeanNode(org.w3c.dom.Node p0, XmlKey p1, String p2, String p3, ReadWriteFacesConfigImpl p4)
  {
    return null;
  }

  public String getReferencedBeanClass()
  {
    return null;
  }

  public String getReferencedBeanName()
  {
    return null;
  }

  public void setReferencedBeanClass(String p0)
  {
  }

  public void setReferencedBeanName(String p0)
  {
  }
}
