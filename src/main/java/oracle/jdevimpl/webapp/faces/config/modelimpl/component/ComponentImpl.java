/*
 * Wraps a component element so its component-type and component-class children can be read and
 * rewritten. The facet, attribute and property lists required by the implemented interfaces are
 * inherited from the base class, since none are declared here. The static factory builds a
 * detached element for a caller to insert; the instance methods then work on whatever element the
 * constructor was given.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractFeatureHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

/**
 * A component element with its facets, attributes and properties.
 */
public class ComponentImpl extends AbstractFeatureHolder
implements Component, AttributeHolder, PropertyHolder, FacetHolder {
  public ComponentImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  /** A new component element (not inserted) with its type and class. */
  public static Node createComponentNode(Node parentNode, XmlKey parentKey,
                                         String componentType,
                                         String componentClass,
                                         AbstractFacesConfigImpl config) {
    // The trailing arguments are name/text pairs, so component-type and component-class become the
    // element's two children in that order.
    return FacesConfigDomUtils.build(parentNode, "component", "component-type",
                                     componentType, "component-class",
                                     componentClass);
  }

  public String getComponentType() {
    return getText("component-type");
  }

  public void setComponentType(String componentType) {
    // Both setters use the required variant: null or blank text leaves the child in place with
    // empty text, so the element keeps both children even when a value is cleared.
    setRequiredText("component-type", componentType);
  }

  public String getComponentClass() {
    return getText("component-class");
  }

  public void setComponentClass(String componentClass) {
    setRequiredText("component-class", componentClass);
  }
}
