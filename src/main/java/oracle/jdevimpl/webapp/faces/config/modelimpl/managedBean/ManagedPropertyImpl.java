/*
 * Wraps a managed-property element: property-name is required text, property-class optional, and
 * the value lives in a value or null-value child. Map and list entries come from views that look
 * up their own container child under this element.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A managed-property element: a value, a null-value, map entries or list
 * entries.
 */
public class ManagedPropertyImpl extends AbstractNodeHolder
implements ManagedProperty {
  public ManagedPropertyImpl(AbstractFacesConfigImpl config, Node node,
                             XmlKey key) {
    super(config, node, key);
  }

  public String getPropertyName() {
    return getText("property-name");
  }

  public void setPropertyName(String name) {
    setRequiredText("property-name", name);
  }

  public String getPropertyClass() {
    return getText("property-class");
  }

  public void setPropertyClass(String propertyClass) {
    setText("property-class", propertyClass);
  }

  public String getValue() {
    return getText("value");
  }

  public void setValue(String value) {
    // Skips the work when nothing changes: a null request is met by an existing null-value, a
    // string by equal text in the value child; with a value child x, setValue("x") does nothing.
    if (value == null ? containsNullValue() : value.equals(getValue())) {
      return;
    }
    // Removes every value and null-value child before adding the new one, so any extra ones are
    // cleared too.
    for (Element e : FacesConfigDomUtils.getChildren(getNode(), "value",
                                                     "null-value")) {
      getFacesConfig().removeChild(e);
    }
    // Null adds an empty null-value element, an empty string adds nothing and leaves the property
    // without a value, and any other string, even whitespace, adds a value element with that text.
    if (value == null || value.length() > 0) {
      getFacesConfig().addChild((Element)getNode(),
                                buildText(value == null ? "null-value" : "value",
                                          value));
    }
  }

  /** Whether the property holds a null-value. */
  public boolean containsNullValue() {
    return FacesConfigDomUtils.getChild(getNode(), "null-value") != null;
  }

  public MapEntries getMapEntries() {
    return new MapEntriesImpl(getFacesConfig(), getNode());
  }

  public ListEntries getListEntries() {
    return new ListEntriesImpl(getFacesConfig(), getNode());
  }
}
