/*
 * Gives attribute and property elements read and write access to their optional default-value and
 * suggested-value children through the base class's child-text helpers. Setting null or blank text
 * removes the child instead of leaving an empty element; other text creates the child if it is
 * missing.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;

import org.w3c.dom.Node;

/**
 * The base of the attribute and property elements: their default and
 * suggested values.
 */
public abstract class AbstractValueHolder extends AbstractNodeHolder {
  protected AbstractValueHolder(AbstractFacesConfigImpl config, Node node,
                                XmlKey key) {
    super(config, node, key);
  }

  public String getDefaultValue() {
    return getText("default-value");
  }

  public void setDefaultValue(String value) {
    setText("default-value", value);
  }

  public String getSuggestedValue() {
    return getText("suggested-value");
  }

  public void setSuggestedValue(String value) {
    setText("suggested-value", value);
  }
}
