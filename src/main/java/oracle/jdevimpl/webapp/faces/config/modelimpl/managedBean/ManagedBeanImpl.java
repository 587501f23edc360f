/*
 * Wraps a managed-bean element: name, class and scope are required children read and set as text,
 * managed properties form a live list of wrappers, and map or list entries are returned as views
 * that find their container child afresh on each use. createManagedProperty builds a detached
 * managed-property element holding only a property-name; it joins the bean when added to the list
 * from getManagedProperties.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A managed-bean element with its managed properties, map entries or list
 * entries.
 */
public class ManagedBeanImpl extends AbstractNodeHolder implements ManagedBean {
  public ManagedBeanImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  /** A new managed-bean element (not inserted) with its name, class and scope. */
  public static Node createManagedBeanNode(Node parentNode, XmlKey parentKey,
                                           String name, String beanClass,
                                           String scope,
                                           AbstractFacesConfigImpl config) {
    // Children are given as name/text pairs and appear in that order: name, class, scope.
    return FacesConfigDomUtils.build(parentNode, "managed-bean",
                                     "managed-bean-name", name,
                                     "managed-bean-class", beanClass,
                                     "managed-bean-scope", scope);
  }

  public String getManagedBeanName() {
    return getText("managed-bean-name");
  }

  public void setManagedBeanName(String name) {
    setRequiredText("managed-bean-name", name);
  }

  public String getManagedBeanClass() {
    return getText("managed-bean-class");
  }

  public void setManagedBeanClass(String beanClass) {
    setRequiredText("managed-bean-class", beanClass);
  }

  public String getManagedBeanScope() {
    return getText("managed-bean-scope");
  }

  public void setManagedBeanScope(String scope) {
    setRequiredText("managed-bean-scope", scope);
  }

  public List getManagedProperties() {
    // Each element found is wrapped in a new wrapper with no key, so the key is looked up from the
    // faces config on first use; two wrappers over the same element are equal because equality
    // rests on the element.
    return getList(e -> new ManagedPropertyImpl(getFacesConfig(), e, null),
                   "managed-property");
  }

  public ManagedProperty createManagedProperty(String propertyName) {
    return new ManagedPropertyImpl(getFacesConfig(),
                                   build("managed-property", "property-name",
                                         propertyName), null);
  }

  public MapEntries getMapEntries() {
    // The view is created on every call and holds the bean element rather than the map-entries
    // child, so it works before that child exists and creates it on the first change.
    return new MapEntriesImpl(getFacesConfig(), getNode());
  }

  public ListEntries getListEntries() {
    return new ListEntriesImpl(getFacesConfig(), getNode());
  }
}
