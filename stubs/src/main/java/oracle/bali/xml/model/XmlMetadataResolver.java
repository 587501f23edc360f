// Stands in for JDeveloper's class oracle.bali.xml.model.XmlMetadataResolver.
package oracle.bali.xml.model;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.dependency.ReferenceFactory;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import org.w3c.dom.NodeList;

public class XmlMetadataResolver
{
  public XmlMetadataResolver()
  {
  }

  public XmlMetadataResolver(MetadataEvaluator p0, AbstractModel p1)
  {
  }

  protected Set createVirtualAttributeKeys(XmlKey p0)
  {
    return null;
  }

  public void getAttributeValueProvider(org.w3c.dom.Node p0)
  {
  }

  public XmlContext getContext()
  {
    return null;
  }

  public Collection getCreateableChildrenXmlKeysImpl(DomPosition p0, XmlKey p1)
  {
    return null;
  }

  public Object getGrammarComponent(XmlKey p0)
  {
    return null;
  }

  protected String getHelpTopicImpl(org.w3c.dom.Node p0, XmlKey p1)
  {
    return null;
  }

  public XmlModel getModel()
  {
    return null;
  }

  public XmlKey getNodeXmlKey(org.w3c.dom.Node p0)
  {
    return null;
  }

  public XmlKey getPotentialParentXmlKey(DomPosition p0, NodeList p1, List p2)
  {
    return null;
  }

  public String getPropertyEditor(org.w3c.dom.Node p0)
  {
    return null;
  }

  public RefInfo getRefInfo(org.w3c.dom.Node p0)
  {
    return null;
  }

  protected ReferenceFactory getReferenceFactoryImpl(org.w3c.dom.Node p0, XmlKey p1)
  {
    return null;
  }

  protected String getShortDisplayNameImpl(org.w3c.dom.Node p0, XmlKey p1)
  {
    return null;
  }

  public String getSmallIconLocation(XmlKey p0)
  {
    return null;
  }

  public Collection getVirtualAttributeKeys(XmlKey p0)
  {
    return null;
  }

  protected void handleModelInvalidateEvent(XmlModelEvent p0)
  {
  }

  protected boolean isDeletableImpl(XmlKey p0, org.w3c.dom.Node p1)
  {
    return false;
  }

  public boolean isDeprecated(XmlKey p0)
  {
    return false;
  }

  public boolean isHidden(XmlKey p0)
  {
    return false;
  }

  protected boolean isHiddenImpl(org.w3c.dom.Node p0, XmlKey p1)
  {
    return false;
  }

  public boolean isImmutable(org.w3c.dom.Node p0)
  {
    return false;
  }

  protected boolean isImmutableImpl(XmlKey p0, org.w3c.dom.Node p1)
  {
    return false;
  }

  public boolean isRequired(XmlKey p0, org.w3c.dom.Node p1)
  {
    return false;
  }

  protected boolean isTransferableImpl(XmlKey key, org.w3c.dom.Node node)
  {
    return false;
  }

  public boolean isXmlKeyCreatableInPalette(XmlKey p0)
  {
    return false;
  }

  protected void validateValueImpl(org.w3c.dom.Node p0, XmlKey p1, org.w3c.dom.Node p2, Object p3) throws Exception
  {
  }
}
