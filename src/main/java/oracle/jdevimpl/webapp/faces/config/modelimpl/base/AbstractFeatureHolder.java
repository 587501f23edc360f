/*
 * Shared lists and factories for attribute, property and facet children. Each list wraps the
 * matching elements through a lambda that makes a fresh Impl with the same faces config and a null
 * XmlKey. Each factory builds a new element that carries its name child, plus a class child for
 * attribute and property.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.AttributeImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.property.PropertyImpl;

import org.w3c.dom.Node;

/**
 * The base of the elements that hold attribute, property and facet
 * children (component, converter, validator, renderer).
 */
public abstract class AbstractFeatureHolder extends AbstractNodeHolder {
  protected AbstractFeatureHolder(AbstractFacesConfigImpl config, Node node,
                                  XmlKey key) {
    super(config, node, key);
  }

  public List getAttributes() {
    // The lambda runs once per matching element, so each call returns new wrapper objects.
    return getList(e -> new AttributeImpl(getFacesConfig(), e, null), "attribute");
  }

  public Attribute createAttribute(String name, String attributeClass) {
    // Pairs follow the schema order, attribute-name then attribute-class.
    return new AttributeImpl(getFacesConfig(),
                             build("attribute", "attribute-name", name,
                                   "attribute-class", attributeClass), null);
  }

  public List getProperties() {
    return getList(e -> new PropertyImpl(getFacesConfig(), e, null), "property");
  }

  public Property createProperty(String name, String propertyClass) {
    return new PropertyImpl(getFacesConfig(),
                            build("property", "property-name", name,
                                  "property-class", propertyClass), null);
  }

  public List getFacets() {
    // component and renderer order facet before attribute and property; converter and validator
    // have no facet in their order, so a facet there ranks -1 in insertInOrder.
    return getList(e -> new FacetImpl(getFacesConfig(), e, null), "facet");
  }

  public Facet createFacet(String name) {
    // A facet gets only a facet-name child; facet-extension is not built here.
    return new FacetImpl(getFacesConfig(), build("facet", "facet-name", name),
                         null);
  }
}
