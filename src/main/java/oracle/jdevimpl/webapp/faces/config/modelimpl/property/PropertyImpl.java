/*
 * Wraps one property DOM node of a faces-config file and reads and writes its property-name and
 * property-class child texts through inherited value-holder helpers. The constructor only passes
 * the config, node and key to the superclass, so every accessor works on that node.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractValueHolder;

import org.w3c.dom.Node;

/**
 * A property element (of a component, converter or validator).
 */
public class PropertyImpl extends AbstractValueHolder implements Property {
  public PropertyImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getPropertyName() {
    return getText("property-name");
  }

  /**
   * Both setters go through setRequiredText, as do the setters of the other wrappers here except
   * RenderKitImpl and ClassNameImpl.
   */
  public void setPropertyName(String name) {
    setRequiredText("property-name", name);
  }

  public String getPropertyClass() {
    return getText("property-class");
  }

  public void setPropertyClass(String propertyClass) {
    setRequiredText("property-class", propertyClass);
  }
}
