/*
 * Wraps a lifecycle element and exposes its phase-listener children in two forms: a live list of
 * their texts and a list of the elements themselves, both in document order.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.TextList;

import org.w3c.dom.Node;

/**
 * A lifecycle element with its phase listeners.
 */
public class LifeCycleImpl extends AbstractNodeHolder implements LifeCycle {
  public LifeCycleImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public List getPhaseListeners() {
    // Adding a string inserts a new phase-listener element, setting one rewrites that element's
    // text in place, and removing deletes the element through the faces config.
    return new TextList(getFacesConfig(), getNode(), _PHASE_LISTENER);
  }

  /** The phase-listener elements, in the order of getPhaseListeners. */
  public List getPhaseListenerNodes() {
    return FacesConfigDomUtils.getChildren(getNode(), _PHASE_LISTENER);
  }

  private static final String _PHASE_LISTENER = "phase-listener";
}
