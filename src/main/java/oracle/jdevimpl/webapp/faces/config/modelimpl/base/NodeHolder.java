package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import org.w3c.dom.Node;

/**
 * A model object over an element of the faces-config document.
 */
public interface NodeHolder {
  /** The element this object stands for. */
  Node getNode();
}
