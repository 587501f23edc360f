/*
 * Wraps one default-render-kit-id element; the id is the element's own text.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A default-render-kit-id element.
 */
public class DefaultRenderKitIDImpl extends AbstractNodeHolder
implements DefaultRenderKitID {
  public DefaultRenderKitIDImpl(AbstractFacesConfigImpl config, Node node,
                                XmlKey key) {
    super(config, node, key);
  }

  public String getDefaultRenderKitID() {
    return getOwnText();
  }

  public void setDefaultRenderKitID(String id) {
    // Passes true to setOwnText, while LocaleImpl passes false; AbstractNodeHolder decides what
    // the flag changes.
    setOwnText(id, true);
  }
}
