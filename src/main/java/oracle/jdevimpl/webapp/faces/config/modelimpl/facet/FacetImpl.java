/*
 * Wraps a facet element and exposes its facet-name child, read as text and written through the
 * faces config.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A facet element.
 */
public class FacetImpl extends AbstractNodeHolder implements Facet {
  public FacetImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getFacetName() {
    return getText("facet-name");
  }

  public void setFacetName(String name) {
    // Required text: clearing the name keeps an empty facet-name element instead of removing it.
    setRequiredText("facet-name", name);
  }
}
