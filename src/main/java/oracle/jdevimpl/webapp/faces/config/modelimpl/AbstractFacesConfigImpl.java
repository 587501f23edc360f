/*
 * Implements the faces-config model as a read-only view over a DOM document that a subclass
 * supplies through getDocument. getNode caches the document element and re-caches it whenever the
 * document's root changes, and getXmlKey derives a key from that root lazily. Every list getter
 * wraps the current root in a ChildList that turns the named top-level elements into model objects
 * bound to this config. Every transaction and create method throws, and addChild and removeChild
 * pass checkMutable first, so an editing subclass must answer true from isMutable and override
 * insertChild and getNodeXmlKey.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ChildList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RenderKitImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The faces-config model over the DOM of a faces-config document. The list
 * getters answer live lists of the current top-level elements; this base
 * answers as a read-only model (mutators throw
 * UnsupportedOperationException, listeners are not called as nothing
 * changes). ReadWriteFacesConfigImpl adds the editing over an XmlModel.
 */
public abstract class AbstractFacesConfigImpl implements FacesConfig {
  /** The scopes a managed bean may have. */
  public static final List<String> MANAGED_BEAN_SCOPES =
    Collections.unmodifiableList(Arrays.asList("request", "session",
                                               "application", "none"));

  /**
   * Leaves both caches empty; the first init or getNode call fills the root.
   */
  protected AbstractFacesConfigImpl() {
  }

  /** The document of this model, or null if there is none. */
  protected abstract Document getDocument();

  /** Caches the document element of the current document. */
  public void init() {
    // A missing document caches a null root, so getNode answers null and the list getters get no
    // parent element.
    Document doc = getDocument();
    init(doc == null ? null : doc.getDocumentElement());
  }

  /** Caches the given document element. */
  public void init(Element root) {
    _root = root;
    // The key belongs to the old root, so it is dropped and getXmlKey computes it again on demand.
    _key = null;
  }

  /**
   * Forgets both cached values; the next getNode reads the root from getDocument again.
   */
  public void clearCache() {
    _root = null;
    _key = null;
  }

  /** The faces-config element (the document element), or null. */
  public Node getNode() {
    Document doc = getDocument();
    Element root = doc == null ? null : doc.getDocumentElement();
    // Compared by identity: when the document or its root element is replaced, the new root
    // differs, and init resets _key, so a key of the old root is never answered for the new one.
    if (root != _root) {
      init(root);
    }
    return _root;
  }

  /** The key of the faces-config element, null when there is no model. */
  public XmlKey getXmlKey() {
    // Computed once per cached root; while getNodeXmlKey answers null, as it does here, every call
    // computes it again. With no root the answer is null.
    if (_key == null && getNode() != null) {
      _key = getNodeXmlKey(_root);
    }
    return _key;
  }

  /** The key of a node; none here. */
  public XmlKey getNodeXmlKey(Node node) {
    // An editing subclass answers the key of its XML model; a null here makes getXmlKey answer
    // null.
    return null;
  }

  /** Inserts a top-level child; not supported here. */
  public void insertChild(Node newNode, Node beforeChild, Node parent,
                          XmlKey parentKey) {
    // addChild calls this for every top-level element, with a null beforeChild and the key of the
    // root.
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  /** Throws UnsupportedOperationException unless the model is mutable. */
  public void checkMutable() {
    // isMutable can be overridden, so a subclass that answers true enables addChild and
    // removeChild without touching this check.
    if (!isMutable()) {
      throw new UnsupportedOperationException("faces-config is read-only");
    }
  }

  /**
   * Adds the element to the parent: a top-level element through
   * insertChild, any other in the schema order.
   */
  public void addChild(Element parent, Element child) {
    checkMutable();
    // getNode refreshes the cache before the identity test, so a parent that was the root of a
    // replaced document takes the insertInOrder path.
    if (parent == getNode()) {
      insertChild(child, null, parent, getXmlKey());
    } else {
      FacesConfigDomUtils.insertInOrder(parent, child);
    }
  }

  public void removeChild(Node child) {
    checkMutable();
    // The child is detached straight from its DOM parent; a child with no parent ends in a
    // NullPointerException.
    child.getParentNode().removeChild(child);
  }

  public Object getVersion() {
    Document doc = getDocument();
    // The namespace is checked before the DOCTYPE. A null document or one without a root also
    // answers the javaee namespace, so it reports VERSION_1_2.
    if (FacesConfigUtil.JAVAEE_NAMESPACE.equals(
          FacesConfigUtil.getFacesConfigNamespace(doc))) {
      return VERSION_1_2;
    }
    // Documents in any other namespace get here, including unnamespaced roots, which count as JSF.
    // A missing DOCTYPE, a missing public id or any other id gives VERSION_UNKNOWN.
    DocumentType type = doc == null ? null : doc.getDoctype();
    String id = type == null ? null : type.getPublicId();
    if (_PUBLIC_ID_10.equals(id)) {
      return VERSION_1_0;
    }
    return _PUBLIC_ID_11.equals(id) ? VERSION_1_1 : VERSION_UNKNOWN;
  }

  public List<String> getAvailableManagedBeanScopes() {
    // One shared unmodifiable list, so callers cannot add scopes through it.
    return MANAGED_BEAN_SCOPES;
  }

  public boolean isMutable() {
    // With false, checkMutable rejects addChild and removeChild.
    return false;
  }

  /**
   * Only an editing subclass can open, commit or roll back a transaction.
   */
  public void startTransaction(String name) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public void commitTransaction() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public void rollbackTransaction() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  /**
   * The listener is not kept, so removing it later does nothing either.
   */
  public void addFacesConfigListener(FacesConfigListener listener) {
  }

  public void removeFacesConfigListener(FacesConfigListener listener) {
  }

  public Application getApplication() {
    // A new list is built on each call, and only its first element is answered; a document with
    // several application elements shows the rest only through getApplications.
    List list = getApplications();
    return list.isEmpty() ? null : (Application)list.get(0);
  }

  public Factory getFactory() {
    List list = getFactories();
    return list.isEmpty() ? null : (Factory)list.get(0);
  }

  public List getApplications() {
    // Each call builds a new ChildList over the current root; every wrapper gets this config, the
    // element and null.
    return _list("application", e -> new ApplicationImpl(this, e, null));
  }

  public List getFactories() {
    return _list("factory", e -> new FactoryImpl(this, e, null));
  }

  public List getComponents() {
    return _list("component", e -> new ComponentImpl(this, e, null));
  }

  public List getConverters() {
    return _list("converter", e -> new ConverterImpl(this, e, null));
  }

  public List getLifeCycles() {
    return _list("lifecycle", e -> new LifeCycleImpl(this, e, null));
  }

  public List getManagedBeans() {
    return _list("managed-bean", e -> new ManagedBeanImpl(this, e, null));
  }

  public List getNavigationRules() {
    return _list("navigation-rule", e -> new NavigationRuleImpl(this, e, null));
  }

  public List getReferencedBeans() {
    return _list("referenced-bean", e -> new ReferencedBeanImpl(this, e, null));
  }

  public List getRenderKits() {
    return _list("render-kit", e -> new RenderKitImpl(this, e, null));
  }

  public List getValidators() {
    return _list("validator", e -> new ValidatorImpl(this, e, null));
  }

  /**
   * Creating needs an editable document, so an editing subclass overrides each create method.
   */
  public Application createApplication() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public Factory createFactory() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public Component createComponent(String componentType, String componentClass) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public Converter createConverterWithId(String converterId,
                                         String converterClass) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public Converter createConverterWithClass(String converterForClass,
                                            String converterClass) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public LifeCycle createLifeCycle() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public ManagedBean createManagedBean(String name, String beanClass,
                                       String scope) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public NavigationRule createNavigationRule() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public ReferencedBean createReferencedBean(String name, String beanClass) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public RenderKit createRenderKit() {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  public Validator createValidator(String validatorId, String validatorClass) {
    throw new UnsupportedOperationException("faces-config is read-only");
  }

  /**
   * Binds the list to the root as of this call; getNode refreshes the cache first, and with no
   * document the parent passed is null.
   */
  private <T> List<T> _list(String name, Function<Element, T> wrapper) {
    return new ChildList<T>(this, getNode(), wrapper, name);
  }

  /**
   * Compared exactly, case and spacing included, with the public id of the DOCTYPE.
   */
  private static final String _PUBLIC_ID_10 =
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN";
  private static final String _PUBLIC_ID_11 =
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN";

  /**
   * The cached document element; getNode checks it against the document on each call.
   */
  private Element _root;
  /**
   * Derived lazily from _root and reset whenever _root changes.
   */
  private XmlKey _key;
}
