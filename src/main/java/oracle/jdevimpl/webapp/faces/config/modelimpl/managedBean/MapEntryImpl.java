/*
 * Wraps a map-entry element whose value is either a value child or a null-value child; setValue
 * switches between the two and drops the other.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A map-entry element: a key and a value or null-value.
 */
public class MapEntryImpl extends AbstractNodeHolder implements MapEntry {
  public MapEntryImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getKey() {
    return getText("key");
  }

  public void setKey(String key) {
    setRequiredText("key", key);
  }

  public String getValue() {
    return getText("value");
  }

  public void setValue(String value) {
    Element old = FacesConfigDomUtils.getChild(getNode(), "null-value");
    // Text replaces a null-value and null replaces a value; the final write uses the required
    // variant, so even an empty string keeps an empty value child and null writes an empty
    // null-value.
    if (value != null && old != null) {
      getFacesConfig().removeChild(old);
    }
    old = FacesConfigDomUtils.getChild(getNode(), "value");
    if (value == null && old != null) {
      getFacesConfig().removeChild(old);
    }
    setRequiredText(value == null ? "null-value" : "value", value);
  }
}
