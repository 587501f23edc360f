/*
 * Wraps a factory element and gives one live list per kind of factory child, each holding
 * class-name wrappers, plus a matching create method for each kind. A created class name is a
 * detached element; it enters the document only when added to the list of the same kind, which
 * inserts it through the faces config.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A factory element.
 */
public class FactoryImpl extends AbstractNodeHolder implements Factory {
  public FactoryImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public List getApplicationFactories() {
    // Each call returns a new list view that rereads the children on every access, so changes made
    // elsewhere in the document show up in it.
    return getClassNames("application-factory");
  }

  public List getFacesContextFactories() {
    return getClassNames("faces-context-factory");
  }

  public List getLifeCycleFactories() {
    return getClassNames("lifecycle-factory");
  }

  public List getRenderKitFactories() {
    return getClassNames("render-kit-factory");
  }

  public ClassName createApplicationFactory(String className) {
    return createClassName("application-factory", className);
  }

  public ClassName createFacesContextFactory(String className) {
    return createClassName("faces-context-factory", className);
  }

  public ClassName createLifeCycleFactory(String className) {
    return createClassName("lifecycle-factory", className);
  }

  public ClassName createRenderKitFactory(String className) {
    return createClassName("render-kit-factory", className);
  }
}
