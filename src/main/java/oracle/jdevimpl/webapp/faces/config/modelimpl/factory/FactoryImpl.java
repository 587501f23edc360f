package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * A factory element.
 */
public class FactoryImpl extends AbstractNodeHolder implements Factory {
  public FactoryImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public List getApplicationFactories() {
    return _classNames("application-factory");
  }

  public List getFacesContextFactories() {
    return _classNames("faces-context-factory");
  }

  public List getLifeCycleFactories() {
    return _classNames("lifecycle-factory");
  }

  public List getRenderKitFactories() {
    return _classNames("render-kit-factory");
  }

  public ClassName createApplicationFactory(String className) {
    return _className("application-factory", className);
  }

  public ClassName createFacesContextFactory(String className) {
    return _className("faces-context-factory", className);
  }

  public ClassName createLifeCycleFactory(String className) {
    return _className("lifecycle-factory", className);
  }

  public ClassName createRenderKitFactory(String className) {
    return _className("render-kit-factory", className);
  }

  private List _classNames(String name) {
    return getList(e -> new ClassNameImpl(getFacesConfig(), e, null), name);
  }

  private ClassName _className(String name, String className) {
    return new ClassNameImpl(getFacesConfig(), buildText(name, className), null);
  }
}
