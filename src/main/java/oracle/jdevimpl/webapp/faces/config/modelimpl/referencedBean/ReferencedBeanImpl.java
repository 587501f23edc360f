/*
 * Wraps a referenced-bean DOM node, exposing its referenced-bean-name and referenced-bean-class
 * child texts, and offers a static factory that builds a new referenced-bean element from a name
 * and a class. The caller builds the node with createReferencedBeanNode and places it under its
 * parent. It then wraps the node in a ReferencedBeanImpl with the config and key to read or change
 * it.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A referenced-bean element.
 */
public class ReferencedBeanImpl extends AbstractNodeHolder
implements ReferencedBean {
  public ReferencedBeanImpl(AbstractFacesConfigImpl config, Node node,
                            XmlKey key) {
    super(config, node, key);
  }

  /** A new referenced-bean element (not inserted) with its name and class. */
  public static Node createReferencedBeanNode(Node parentNode, XmlKey parentKey,
                                              String name, String beanClass,
                                              AbstractFacesConfigImpl config) {
    // After the element tag, the arguments pair each child tag with its text, so the name child
    // comes before the class child in the built element.
    return FacesConfigDomUtils.build(parentNode, "referenced-bean",
                                     "referenced-bean-name", name,
                                     "referenced-bean-class", beanClass);
  }

  public String getReferencedBeanName() {
    return getText("referenced-bean-name");
  }

  public void setReferencedBeanName(String name) {
    setRequiredText("referenced-bean-name", name);
  }

  public String getReferencedBeanClass() {
    return getText("referenced-bean-class");
  }

  public void setReferencedBeanClass(String beanClass) {
    setRequiredText("referenced-bean-class", beanClass);
  }
}
