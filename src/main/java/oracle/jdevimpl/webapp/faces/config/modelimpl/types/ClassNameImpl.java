/*
 * Wraps an element whose whole text is one class name, reading and writing that element's own text
 * instead of a named child's, unlike the other wrappers here.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * An element whose text is a class name (action-listener, view-handler,
 * application-factory...).
 */
public class ClassNameImpl extends AbstractNodeHolder implements ClassName {
  public ClassNameImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getClassName() {
    return getOwnText();
  }

  public void setClassName(String className) {
    setOwnText(className, true);
  }
}
