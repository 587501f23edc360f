/*
 * Wraps the editor's XML model of a faces-config document, so callers can create model objects,
 * read under the model's lock, run edit transactions and hear about changes. The constructor
 * records the document URL and the model, then registers a context lifecycle listener that holds
 * this object only weakly. When the context is disposed, that listener fires a destroy event,
 * clears the cache and drops the model. The next getModel call then looks the document up again by
 * URL. Adding the first faces-config listener attaches one ModelListener to the model, which
 * rebuilds cached state on qualifying changes and fans events out to listeners.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.share.SafeListenerManager;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.JDevFacesConfig;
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
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl;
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

/***************************************************************************
 * ReadWriteFacesConfigImpl is the Model implementation of the
 * faces-config.xml document.
 * WARNING: THIS CLASS IS NOT INTENDED FOR PUBLIC CONSUMPTION.
 * PLEASE USE ONE OF THE CREATE*() methods on the FacesConfig Model elements
 * for creating new elements.
 *
 **************************************************************************/
public class ReadWriteFacesConfigImpl extends AbstractFacesConfigImpl
implements JDevFacesConfig {
  
  /**
   * Rejects a null model with IllegalArgumentException. The owning URL is only recorded when the
   * model's context is a JDevXmlContext; otherwise _owningUrl stays null. That URL is what
   * reInitializeModel later uses to find the document again after disposal.
   */
  public ReadWriteFacesConfigImpl(XmlModel model) {
    if(model == null) {
      throw new IllegalArgumentException("model parameter must not be null");
    }
    
    XmlContext context = model.getContext();
    if(context instanceof JDevXmlContext) {
      _owningUrl =
       ((JDevXmlContext)context)
      .getIdeDocument().getURL();
    }
    _model = model;
    
    /*
     *The strong ref is in the contect so
     * set by reference so it GC's properly
     * when the weak ref get cleared.
     **/
    XmlContextLifecycleListener listener =
        new XmlContextLifecycleListenerImpl(this);
    _model.getContext().addLifecycleListener(listener);
    // Runs the inherited initialisation only after _model is assigned and the lifecycle listener
    // is registered.
    init();
  }

  /**
   *The object ref's set by ref so they be
   * GC's OK
   **/
  private static final class XmlContextLifecycleListenerImpl extends XmlContextLifecycleListener
  {

    /**
     * Only a weak link back to the config object, so a listener held by the context does not by
     * itself keep the config object reachable.
     */
    private final WeakReference<ReadWriteFacesConfigImpl> m_ReadWriteFacesConfigImplWeakReference;
    
    public XmlContextLifecycleListenerImpl(ReadWriteFacesConfigImpl readWriteFacesConfigImpl)
    {
      m_ReadWriteFacesConfigImplWeakReference = new WeakReference<ReadWriteFacesConfigImpl>(readWriteFacesConfigImpl);
    }
    
    /**
     * Removes itself from the context first, so each registered instance acts on at most one
     * disposal. The rest runs only if the config object has not been collected: listeners get the
     * destroy event, then the cache is cleared, the model listener is detached and the model is
     * dropped.
     */
    public void preContextDisposal(XmlContext context) {
      context.removeLifecycleListener(this);
      ReadWriteFacesConfigImpl thisReadWriteFacesConfigImpl = m_ReadWriteFacesConfigImplWeakReference.get();
      if ( thisReadWriteFacesConfigImpl != null )
      {
        thisReadWriteFacesConfigImpl._fireDestroyEvent();
        thisReadWriteFacesConfigImpl.clearCache();
        if (thisReadWriteFacesConfigImpl._modelListener != null) {
          // detach from the model before dropping the reference to it
          thisReadWriteFacesConfigImpl._model.removeModelListener(thisReadWriteFacesConfigImpl._modelListener);
          thisReadWriteFacesConfigImpl._modelListener = null;
        }
        // With _model null, the next getModel call goes through reInitializeModel and re-resolves
        // the document from _owningUrl.
        thisReadWriteFacesConfigImpl._model = null;
      }
    }
    
  }

  /**
   * Checks the namespace first: the Java EE namespace maps to VERSION_1_2. Otherwise the DOCTYPE
   * public identifier is compared against the 1.0 and 1.1 constants below. For example, a document
   * with no DOCTYPE and any other namespace yields VERSION_UNKNOWN.
   */
  public Object getVersion() {

    if(FacesConfigUtil.getFacesConfigNamespace(getDocument()).equals(
                                           "http://java.sun.com/xml/ns/javaee")) {
      return FacesConfig.VERSION_1_2;
    }
    
    // TODO can this be replaced by a lookup of the XML Schema using the 
    // TODO XmlContextImpl
    DocumentType type = getDocument().getDoctype();
    if ( type != null ) {
      if ( FACES_CONFIG_PUBLIC_ID_VERSION_10.equals(type.getPublicId()) ) {
        return FacesConfig.VERSION_1_0;
      }
      else if ( FACES_CONFIG_PUBLIC_ID_VERSION_11.equals(type.getPublicId()) ) {
        return FacesConfig.VERSION_1_1;
      }
    }

    return FacesConfig.VERSION_UNKNOWN;
  }

  /**
   * Reads the model's read-only flag while holding the read lock; the finally block releases the
   * lock even if the model call throws.
   */
  public boolean isMutable () {
    acquireReadLock();
    try {
      return !getModel().isReadOnly();
    } finally {
      releaseReadLock();
    }
  }
  
  /**
   * Refuses to open a transaction on a read-only model, throwing UnsupportedOperationException
   * before the model is touched.
   */
  public void startTransaction(String name) {
    if(isMutable() == false) {
      throw 
        new UnsupportedOperationException("faces-config.xml is ReadOnly");
    }
    getModel().startTransaction(name);
  }

  /**
   * Commits with the flag false. ThreadDeath is rethrown after a rollback. An XmlCommitException
   * or any other Throwable is printed to standard error and rolled back without being rethrown, so
   * callers get no exception from a failed commit.
   */
  public void commitTransaction() {
    try {
      getModel().commitTransaction(false);
    } catch (ThreadDeath td) {
        getModel().rollbackTransaction();      
        throw td;
    } catch (XmlCommitException xce) {
      System.err.println("couldn't commit faces config commit" +
                         " transaction because: " + xce);
      getModel().rollbackTransaction();
    } catch (Throwable t) {
      // just in case
      System.err.println("unexpected exception thrown trying to commit " +
                         "faces config edit because " + t);
      getModel().rollbackTransaction();
    }
  }

  public void rollbackTransaction() {
    getModel().rollbackTransaction();
  }

  /**
   * createNode builds a detached element in the document's faces-config namespace; this method
   * does not attach it. The wrapper's key is derived from this object's key and the element's
   * namespace and local name. The other create methods repeat this key step.
   */
  public Application createApplication() {
    Node n = createNode("application");

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ApplicationImpl(this, n, xmlKey);
  }

  public Factory createFactory() {
    Node n = createNode("factory");

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new FactoryImpl(this, n, xmlKey);
  }

  /**
   * Unlike the simple creators, node building is delegated to ComponentImpl, which receives this
   * object's node, key and the type and class values.
   */
  public Component createComponent(String componentType, String componentClass) {
    Node n =
      ComponentImpl.createComponentNode(getNode(), getXmlKey(), componentType,
                                        componentClass, this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ComponentImpl(this, n, xmlKey);
  }

  /**
   * Passes true so the converter node is built around an id. createConverterWithClass passes false
   * with a target class instead.
   */
  public Converter createConverterWithId(String converterID,
                                         String converterClass) {
    Node n =
      ConverterImpl.createConverterNode(getNode(), getXmlKey(), true,
                                        converterID, converterClass, this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ConverterImpl(this, n, xmlKey);
  }

  public Converter createConverterWithClass(String converterForClass,
                                            String converterClass) {
    Node n =
      ConverterImpl.createConverterNode(getNode(), getXmlKey(), false,
                                        converterForClass, converterClass,
                                        this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ConverterImpl(this, n, xmlKey);
  }

  /**
   * Builds a new unmodifiable list on each call, holding four scopes in a fixed order; adding to
   * the result throws UnsupportedOperationException.
   */
  public List<String> getAvailableManagedBeanScopes() {
    ArrayList<String> availableManagedBeanScopes = new ArrayList<String>();
    availableManagedBeanScopes.add("request");
    availableManagedBeanScopes.add("session");
    availableManagedBeanScopes.add("application");
    availableManagedBeanScopes.add("none");
    return Collections.unmodifiableList(availableManagedBeanScopes);
  }

  /**
   * Node construction takes the bean's name, class and scope; getAvailableManagedBeanScopes lists
   * the scope values this class offers.
   */
  public ManagedBean createManagedBean(String managedBeanName,
                                       String managedBeanClass,
                                       String managedBeanScope) {
    Node n =
      ManagedBeanImpl.createManagedBeanNode(getNode(), getXmlKey(), managedBeanName,
                                            managedBeanClass, managedBeanScope,
                                            this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));

    return new ManagedBeanImpl(this, n, xmlKey);
  }

  /**
   * Same shape as createManagedBean, but with only a name and a class.
   */
  public ReferencedBean createReferencedBean(String referencedBeanName,
                                             String referencedBeanClass) {
    Node n =
      ReferencedBeanImpl.createReferencedBeanNode(getNode(), getXmlKey(),
                                                  referencedBeanName,
                                                  referencedBeanClass, this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));

    return new ReferencedBeanImpl(this, n, xmlKey);
  }

  public LifeCycle createLifeCycle() {
    Node n = createNode("lifecycle");

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new LifeCycleImpl(this, n, xmlKey);
  }

  /**
   * Node construction is delegated to ValidatorImpl with the id and class. The key derivation
   * matches the other creators.
   */
  public Validator createValidator(String validatorID,
                                   String validatorClass) {
    Node n =
      ValidatorImpl.createValidatorNode(getNode(), getXmlKey(), validatorID,
                                        validatorClass, this);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new ValidatorImpl(this, n, xmlKey);
  }

  public RenderKit createRenderKit() {
    Node n = createNode("render-kit");

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new RenderKitImpl(this, n, xmlKey);
  }

  public NavigationRule createNavigationRule() {
    Node n = createNode("navigation-rule");

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new NavigationRuleImpl(this, n, xmlKey);
  }

  /**
   * The extension element is always named faces-config-extension, and the given content is handed
   * to FacesConfigExtensionImpl to build its body.
   */
  public FacesConfigExtension createFacesConfigExtension(Object content) {
    Node n =
      FacesConfigExtensionImpl.createExtensionNode(getNode(), "faces-config-extension",
                                                   content);

    XmlKey xmlKey =
      getDerivedXmlKey(getXmlKey(),
                       QualifiedName.getQualifiedName(n.getNamespaceURI(),
                                                      n.getLocalName()));
    return new FacesConfigExtensionImpl(this, n, xmlKey);
  }

  /**
   * The manager is created lazily on the first add. Only the first add registers a ModelListener
   * on the model; later adds reuse it, so the model holds at most one listener from this object.
   */
  public void addFacesConfigListener(FacesConfigListener listener) {
    if (_listeners == null)
      _listeners = new SafeListenerManager();

    _listeners.addListener(listener);
    if (_modelListener == null) {
      _modelListener = new ModelListener();
      getModel().addModelListener(_modelListener);
    }
  }

  /**
   * Detaches the ModelListener only once no faces-config listeners remain and no model listener
   * manager exists. If the model was already dropped on disposal, only the reference is cleared.
   */
  public void removeFacesConfigListener(FacesConfigListener listener) {
    if (_listeners != null)
      _listeners.removeListener(listener);
    if (_listeners != null && _listeners.isEmpty() && _modelListener != null &&
        _modelListeners == null) {
      if (_model != null)
        _model.removeModelListener(_modelListener);
      _modelListener = null;
    }
  }

  /**
   * Synchronized and rechecks for null, so concurrent callers resolve the document once. If no
   * node is found for the owning URL, _model stays null and getModel returns null. A fresh
   * lifecycle listener is registered because the previous one removed itself at disposal.
   */
  private synchronized void reInitializeModel() {
    if (_model == null) {
      FacesConfigNode facesConfigNode =
        FacesConfigManager.getFacesConfigNode(_owningUrl);
      if(facesConfigNode != null) {
        Context context = Context.newIdeContext(facesConfigNode);
        _model = XMLSourceNode.getXmlContext(context).getModel();
        
        /*
         *The strong ref is in the contect so 
         * set by reference so it GC's properly
         * when the weak ref get cleared.
         **/
        XmlContextLifecycleListener listener =
            new XmlContextLifecycleListenerImpl(this);
        _model.getContext().addLifecycleListener(listener);
        
        
        
        Element root;
        // Locks through _model directly rather than acquireReadLock, reading the new document's
        // root under the lock before passing it to init.
        _model.acquireReadLock();
        try {
          root = _model.getDocument().getDocumentElement();
        } finally {
          _model.releaseReadLock();
        }
        init(root);
      }
    }
  }
 
  /**
   * May return null when the model was dropped and the URL lookup finds no document.
   */
  public XmlModel getModel() {
    if(_model == null) {
      reInitializeModel();
    }
    return _model;
  }

  /**
   * Only the lookup of the Document is done under the read lock; callers use the returned DOM
   * after the lock is released.
   */
  protected Document getDocument() {
    acquireReadLock();
    try {
      return _model.getDocument();
    } finally {
      releaseReadLock();
    }
  }

  public URL getOwningUrl() {
    return _owningUrl;
  }

  /**
   * Reads the namespace from the document itself, so new elements match whichever namespace the
   * file already uses.
   */
  private Node createNode(String name) {
    Document d = getDocument();
    return d.createElementNS(_getNamespace(d), name);
  }

  private static String _getNamespace(Document doc) {
    return FacesConfigUtil.getFacesConfigNamespace(doc);
  }

  /**
   * Turns the changed root and change details into one event code. A single event object is then
   * built and handed to every registered faces-config listener in turn.
   */
  private void _fireFacesEvent(Node root,
                               NodeChangeDetails nodeChangeDetails) {
    int facesConfigEvent =
      FacesConfigEventMapper.getMappedFacesConfigEvent(root, nodeChangeDetails);

    if (_listeners != null) {
      Iterator i = _listeners.iterator();
      FacesConfigEventImpl event = new FacesConfigEventImpl(this, facesConfigEvent);

      while (i.hasNext()) {
        FacesConfigListener l = (FacesConfigListener)i.next();
        l.facesConfigChanged(event);
      }
    }
  }
  
  /**
   * The flag selects the callback: true calls invalidate, false calls modelChanged, on each
   * registered model listener.
   */
  private void _fireModelEvent(XmlModelEvent event, boolean invalidate) {
    if(_modelListeners != null) {
      Iterator i = _modelListeners.iterator();
      
      while(i.hasNext()) {
        XmlModelListener l = (XmlModelListener)i.next();
        if(invalidate) {
          l.invalidate(event);
        } else {
          l.modelChanged(event);
        }
      }
    }
  }

  /**
   * Sends FACES_CONFIG_DESTROYED to each faces-config listener; it is called from the lifecycle
   * listener while the model is still attached.
   */
  private void _fireDestroyEvent() {
    if (_listeners != null) {
      FacesConfigEventImpl event = 
        new FacesConfigEventImpl(this, FacesConfigEvent.FACES_CONFIG_DESTROYED);
      Iterator i = _listeners.iterator();

      while (i.hasNext()) {
        FacesConfigListener l = (FacesConfigListener)i.next();
        l.facesConfigDestroyed(event);
      }
    }
  }

  /**
   * Goes through getModel, so taking a lock can trigger re-resolution of a dropped model.
   */
  public final void acquireReadLock() {
    getModel().acquireReadLock();
  }

  /**
   * Skips the release when the model has been dropped. Calling getModel there would re-resolve a
   * new model and release a lock never taken on it.
   */
  public final void releaseReadLock() {
    if(_model != null) {
      getModel().releaseReadLock();
    }
  }

  /**
   * Immutability is decided by the model's metadata resolver, not by this class.
   */
  public final boolean isImmutable(Node node) {
    return getModel().getXmlMetadataResolver().isImmutable(node);
  }

  public final Logger getLogger() {
    return _LOGGER;
  }

  /**
   * The key lookup runs under the read lock; null is returned if the model reports no key.
   */
  public XmlKey getNodeXmlKey(Node node) {
    XmlKey key = null;

    acquireReadLock();
    try {
      key = getModel().getNodeXmlKey(node);
    } finally {
      releaseReadLock();
    }

    return key;
  }

  /**
   * Uses the context's grammar resolver, so the child key reflects the grammar bound to this
   * document.
   */
  public XmlKey getDerivedXmlKey(XmlKey parentKey, QualifiedName childName) {

    XmlKey key = null;

    acquireReadLock();
    try {
      key =
         DerivedXmlKey.createElementKey(getModel().getContext().getGrammarResolver(),
                                                              parentKey, childName);
    } finally {
      releaseReadLock();
    }

    return key;

  }

  /**
   * Starts from either appending inside the parent or placing before beforeChild. The model then
   * moves that to a position its grammar allows for parentKey. The result may be null, which
   * insertChildNode handles.
   */
  public final void insertChild(Node newNode, Node beforeChild, Node parent,
                                XmlKey parentKey) {
    
    acquireReadLock();
    try {
      DomPosition position =
        (beforeChild == null ? DomPositionFactory.inside(parent) :
         DomPositionFactory.before(beforeChild));

      position =
          getModel().findValidInsertionPosition(null, newNode, position,
                                                parentKey);

      insertChildNode(newNode, parent, position);
    } finally {
      releaseReadLock();
    }
  }
  /**
   * The three token methods delegate to the model's context, going through getModel.
   */
  public TransactionToken getTransactionToken() {
    return getModel().getContext().getTransactionToken();
  }

  public void setTransactionToken(TransactionToken token) {
    getModel().getContext().setTransactionToken(token);
  }

  public TransactionToken createTransactionToken() {
    return getModel().getContext().createTransactionToken();
  }

  /**
   * Returns null rather than throwing when the context is not a JDevXmlContext.
   */
  public JDevXmlContext getJDevXmlContext() {
    XmlContext xmlContext = getModel().getContext();
    if (xmlContext instanceof JDevXmlContext)
      return (JDevXmlContext)xmlContext;
    else
      return null;
  }

  /**
   * A null position is logged at SEVERE and falls back to appending inside the parent. For an
   * after position, the child goes before the target's next sibling. For example, with children A,
   * B and after A, it lands between A and B. If A is last, it is appended.
   */
  private final void insertChildNode(Node child, Node parent,
                               DomPosition position) {
    if (position == null) {
      getLogger().log(Level.SEVERE, "Couldn't find a valid insertion position for" +
                      " child " + child.getLocalName() + " in parent " +
                      parent.getLocalName());
      position = DomPositionFactory.inside(parent);
    }

    if (position.isInside()) {
      parent.appendChild(child);
    } else if (position.isBefore()) {
      parent.insertBefore(child, position.getTargetNode());
    } else if (position.isAfter()) {
      Node after = position.getTargetNode();

      if (after.getNextSibling() != null) {
        parent.insertBefore(child, after.getNextSibling());
      } else {
        parent.appendChild(child);
      }
    }
  }

  /**
   * Reports whether the inherited node reference is set; it does not check the model.
   */
  public boolean isNodeValid() {
    if (getNode() == null)
      return false;
    return true;
  }

  /**
   * Registered at most once, by addFacesConfigListener; removed by removeFacesConfigListener or on
   * context disposal.
   */
  private class ModelListener extends XmlModelAdapter {
    public void invalidate(XmlModelEvent event) {
      _fireModelEvent(event, true);
    }

    public void modelChanged(XmlModelEvent event) {
      // any structural or content change invalidates the cached model
      if((event.getChangeFlags() & 0x1f) != 0) {
          // The cache is rebuilt before faces-config listeners are told, so they read refreshed
          // state when handling the event.
          clearCache();
          init();
          _fireFacesEvent(event.getChangeRoot(), 
                          event.getNodeChangeDetails());
      }
      // Model listeners get every modelChanged event, including ones that fail the mask test and
      // fire no faces-config event.
      _fireModelEvent(event, false);
    }
  }

  /**
   * DOCTYPE public identifiers that getVersion compares to tell a 1.0 file from a 1.1 file.
   */
  private static final String FACES_CONFIG_PUBLIC_ID_VERSION_10 = 
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN";
  private static final String FACES_CONFIG_PUBLIC_ID_VERSION_11 =
    "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN";
  
  /**
   * Set only in the constructor; it is the key reInitializeModel uses to find the document again.
   */
  private URL _owningUrl;
  /**
   * Null after context disposal until getModel re-resolves it.
   */
  private XmlModel _model;                      // jdev model

  /**
   * Faces-config listeners; created on the first addFacesConfigListener call.
   */
  private SafeListenerManager _listeners;
  /**
   * Non-null exactly while this object is registered on the model through addFacesConfigListener.
   */
  private ModelListener _modelListener;
  /**
   * Read by _fireModelEvent and removeFacesConfigListener; a null value means no model listeners
   * are notified.
   */
  private SafeListenerManager _modelListeners; 

  /**
   * Shared by all instances and returned by getLogger.
   */
  private final static Logger _LOGGER =
    Logger.getLogger(ReadWriteFacesConfigImpl.class.getName());


}
