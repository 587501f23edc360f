/*
 * Wraps an attribute element; name and class are the texts of its attribute-name and
 * attribute-class children, and the rest comes from AbstractValueHolder.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractValueHolder;

import org.w3c.dom.Node;

/**
 * An attribute element.
 */
public class AttributeImpl extends AbstractValueHolder implements Attribute {
  public AttributeImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getAttributeName() {
    return getText("attribute-name");
  }

  public void setAttributeName(String name) {
    // In the attribute order of FacesConfigDomUtils, attribute-name comes before attribute-class,
    // and both precede default-value and suggested-value.
    setRequiredText("attribute-name", name);
  }

  public String getAttributeClass() {
    return getText("attribute-class");
  }

  public void setAttributeClass(String attributeClass) {
    setRequiredText("attribute-class", attributeClass);
  }
}
