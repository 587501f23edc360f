// Stands in for JDeveloper's class oracle.bali.xml.model.XmlMetadataResolver.
package oracle.bali.xml.model;

import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.dependency.ReferenceFactory;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.bali.xml.validator.PerValidationState;
import oracle.bali.xml.validator.ValidationException;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.javatools.status.IssueList;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answers what the metadata and the grammar say about the nodes of a model:
 * icons, property editors, display names, help, what is required, hidden,
 * creatable where; and validates the document. Metadata items read (per key,
 * element items falling back to the namespace's):
 * small-icon, property-editor, required, hidden, deprecated, immutable,
 * deletable, ref-info, validator-callback, vetoable-listener, node-creator,
 * node-customizer, display-name, display-name-function,
 * short-display-name-function, description, description-function,
 * help-topic, help-topic-function. Class-valued items name a class with a
 * public no-argument constructor; *-function items name a function of the
 * metadata (see {@link MetadataEvaluator#evaluateFunction}).
 */
public class XmlMetadataResolver
{
  public XmlMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    _evaluator = evaluator;
    _model = model;
  }

  public MetadataEvaluator getMetadataEvaluator()
  {
    return _evaluator;
  }

  /** The XmlModel whose nodes this resolver describes (a view's base model). */
  public XmlModel getModel()
  {
    if (_model != null && _model.getBaseModel() != null)
      return _model.getBaseModel();
    return _evaluator instanceof XmlMetadataEvaluator ? ((XmlMetadataEvaluator) _evaluator).getModel() : null;
  }

  public XmlContext getContext()
  {
    XmlModel model = getModel();
    return model == null ? null : model.getContext();
  }

  public GrammarProvider getGrammarProvider()
  {
    return _evaluator instanceof XmlMetadataEvaluator ? ((XmlMetadataEvaluator) _evaluator).getGrammarProvider() : null;
  }

  /** The item of the key, else of its namespace; null if neither has it. */
  public Object getMetadataItem(XmlKey key, String item)
  {
    return _evaluator == null ? null : _evaluator.getMetadataItem(key, item);
  }

  // ---- what the metadata says

  public String getSmallIconLocation(XmlKey key)
  {
    return _string(key, "small-icon");
  }

  /** "JAVACLASSNAME" or the class name of the node's property editor; null for a plain text editor. */
  public String getPropertyEditor(Node node)
  {
    return _string(getNodeXmlKey(node), "property-editor");
  }

  /** The node's property editor if it offers value items, else null. */
  public AttributeValueItemProvider getAttributeValueProvider(Node node)
  {
    Object editor = _newInstance(getPropertyEditor(node));
    return editor instanceof AttributeValueItemProvider ? (AttributeValueItemProvider) editor : null;
  }

  public RefInfo getRefInfo(Node node)
  {
    Object info = _sharedInstance(_string(getNodeXmlKey(node), "ref-info"));
    return info instanceof RefInfo ? (RefInfo) info : null;
  }

  public NodeCreator getNodeCreator(XmlKey key)
  {
    Object creator = _newInstance(_string(key, "node-creator"));
    return creator instanceof NodeCreator ? (NodeCreator) creator : null;
  }

  public NodeCustomizer getNodeCustomizer(XmlKey key)
  {
    Object customizer = _newInstance(_string(key, "node-customizer"));
    return customizer instanceof NodeCustomizer ? (NodeCustomizer) customizer : null;
  }

  public String getDisplayName(Node node, XmlKey key)
  {
    String name = _evaluate(key, node, "display-name-function");
    if (name == null)
      name = _string(key, "display-name");
    return name != null ? name : key.getLocalName();
  }

  public String getShortDisplayName(Node node, XmlKey key)
  {
    return getShortDisplayNameImpl(node, key);
  }

  /** The label of a node, e.g. in a tree: short-display-name-function, else the display name. */
  protected String getShortDisplayNameImpl(Node node, XmlKey key)
  {
    String name = _evaluate(key, node, "short-display-name-function");
    return name != null ? name : getDisplayName(node, key);
  }

  public String getDescription(Node node, XmlKey key)
  {
    String text = _evaluate(key, node, "description-function");
    return text != null ? text : _string(key, "description");
  }

  public String getHelpTopic(Node node, XmlKey key)
  {
    return getHelpTopicImpl(node, key);
  }

  /** The key's own help-topic-function or help-topic, else its namespace's. */
  protected String getHelpTopicImpl(Node node, XmlKey key)
  {
    Object function = _evaluator == null ? null : _evaluator.getMetadataItem(key, "help-topic-function", false);
    if (function != null)
      return (String) _evaluator.evaluateFunction(function.toString(), key, node);
    Object topic = _evaluator == null ? null : _evaluator.getMetadataItem(key, "help-topic", false);
    if (topic != null)
      return topic.toString();
    String fromNamespace = _evaluate(key, node, "help-topic-function");
    return fromNamespace != null ? fromNamespace : _string(key, "help-topic");
  }

  /**
   * Whether the element of key must be present in its parent (node is the
   * parent, or the element itself): the item "required", else the parent's
   * content model.
   */
  public boolean isRequired(XmlKey key, Node node)
  {
    if (key == null)
      return false;
    Object required = _evaluator == null ? null : _evaluator.getMetadataItem(key, "required", false);
    if (required != null)
      return Boolean.parseBoolean(required.toString());
    XmlKey parentKey = key.getNodeType() == Node.ELEMENT_NODE ? key.getParentKey() : null;
    ElementDef parent = parentKey == null ? null : getGrammarComponent(parentKey);
    return parent != null && parent.isChildRequired(key.getLocalName());
  }

  public boolean isHidden(XmlKey key)
  {
    return isHiddenImpl(null, key);
  }

  protected boolean isHiddenImpl(Node node, XmlKey key)
  {
    return _flag(key, "hidden", false);
  }

  public boolean isDeprecated(XmlKey key)
  {
    return _flag(key, "deprecated", false);
  }

  public boolean isImmutable(Node node)
  {
    return isImmutableImpl(getNodeXmlKey(node), node);
  }

  protected boolean isImmutableImpl(XmlKey key, Node node)
  {
    return _flag(key, "immutable", false);
  }

  public boolean isDeletable(XmlKey key, Node node)
  {
    return isDeletableImpl(key, node);
  }

  protected boolean isDeletableImpl(XmlKey key, Node node)
  {
    return _flag(key, "deletable", true) && !isImmutableImpl(key, node);
  }

  protected boolean isTransferableImpl(XmlKey key, Node node)
  {
    return !isHiddenImpl(node, key);
  }

  public boolean isXmlKeyCreatableInPalette(XmlKey key)
  {
    return !isHidden(key) && !isDeprecated(key);
  }

  public boolean isXmlKeyCreatableInMenu(Node parent, XmlKey parentKey, XmlKey childKey)
  {
    return !isHidden(childKey) && !isDeprecated(childKey);
  }

  // ---- what the grammar says

  /** The element declaration of an element key, or null. */
  public ElementDef getGrammarComponent(XmlKey key)
  {
    GrammarProvider grammar = getGrammarProvider();
    if (grammar == null || key == null || key.getNodeType() != Node.ELEMENT_NODE)
      return null;
    return grammar.getElementDef(key.getElementPath());
  }

  /** The declaration of an element of the document, found down its ancestors. */
  public ElementDef getElementDef(Node element)
  {
    GrammarProvider grammar = getGrammarProvider();
    return grammar == null || !(element instanceof Element) ? null : grammar.getElementDef(_path(element));
  }

  public Collection getCreateableChildrenXmlKeys(DomPosition position, XmlKey parentKey)
  {
    return getCreateableChildrenXmlKeysImpl(position, parentKey);
  }

  /** Keys of the children the parent's content model allows, in its order, without hidden ones. */
  public Collection getCreateableChildrenXmlKeysImpl(DomPosition position, XmlKey parentKey)
  {
    ElementDef def = getGrammarComponent(parentKey);
    if (def == null)
      return Collections.emptyList();
    List<XmlKey> keys = new ArrayList<XmlKey>();
    for (ElementDef child : def.getChildElementDefs())
    {
      XmlKey key = _childKey(parentKey, child);
      if (!isHidden(key))
        keys.add(key);
    }
    return keys;
  }

  /** The key of the element new nodes at the position would go into. */
  public XmlKey getPotentialParentXmlKey(DomPosition position, NodeList nodes, List keys)
  {
    return getNodeXmlKey(position.isInside() ? position.getTargetNode() : position.getContainerNode());
  }

  /** The requested position if the grammar allows the node there, else null. */
  public DomPosition findValidInsertionPosition(XmlKey keyToInsert, Node nodeToInsert, DomPosition requestedPosition, XmlKey containerKey)
  {
    Node container = requestedPosition.isInside() ? requestedPosition.getTargetNode() : requestedPosition.getContainerNode();
    XmlKey childKey = keyToInsert != null ? keyToInsert : getNodeXmlKey(nodeToInsert);
    return isValidInsertion(container, containerKey, nodeToInsert, childKey, 0) ? requestedPosition : null;
  }

  public boolean isValidInsertion(Node containerNode, XmlKey parentKey, Node child, XmlKey childKey, int relativePosition)
  {
    return isValidInsertionImpl(containerNode, parentKey, child, childKey, relativePosition);
  }

  protected boolean isValidInsertionImpl(Node containerNode, XmlKey parentKey, Node child, XmlKey childKey, int relativePosition)
  {
    if (childKey == null || childKey.getNodeType() != Node.ELEMENT_NODE)
      return true;
    ElementDef def = parentKey != null ? getGrammarComponent(parentKey) : getElementDef(containerNode);
    return def == null || def.isChildAllowed(childKey.getLocalName());
  }

  /** Keys of the children shown as attributes (see {@link #createVirtualAttributeKeys}). */
  public Collection getVirtualAttributeKeys(XmlKey key)
  {
    synchronized (_virtualAttributes)
    {
      Set keys = _virtualAttributes.get(key);
      if (keys == null)
      {
        keys = createVirtualAttributeKeys(key);
        _virtualAttributes.put(key, keys);
      }
      return keys;
    }
  }

  /** The keys of the text-only children that occur at most once. */
  protected Set createVirtualAttributeKeys(XmlKey key)
  {
    ElementDef def = getGrammarComponent(key);
    if (def == null)
      return Collections.EMPTY_SET;
    Set<XmlKey> keys = new LinkedHashSet<XmlKey>();
    for (ElementDef child : def.getChildElementDefs())
    {
      if (child.getType().isSimple() && !def.isChildRepeatable(child.getName()))
        keys.add(_childKey(key, child));
    }
    return keys;
  }

  // ---- keys and references

  /**
   * The key of a DOM node: elements by their path from the root, attributes by
   * their element's path and name, the document by its root's namespace, other
   * nodes by their node type and their parent's path.
   */
  public XmlKey getNodeXmlKey(Node node)
  {
    if (node == null)
      return null;
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return ImmutableXmlKey.createElementKey(_path(node));
      case Node.ATTRIBUTE_NODE:
        return ImmutableXmlKey.createAttributeKey(_path(((Attr) node).getOwnerElement()), _qname(node));
      case Node.DOCUMENT_NODE:
        Element root = ((Document) node).getDocumentElement();
        return ImmutableXmlKey.createNamespaceKey(root == null ? null : root.getNamespaceURI());
      default:
        Node parent = node.getParentNode();
        return new NodeTypeKey(node.getNodeType(), parent instanceof Element ? _path(parent) : Collections.<QualifiedName>emptyList());
    }
  }

  public ReferenceFactory getReferenceFactory(Node node)
  {
    return getReferenceFactoryImpl(node, getNodeXmlKey(node));
  }

  /** The references the node holds; none known here. */
  protected ReferenceFactory getReferenceFactoryImpl(Node node, XmlKey key)
  {
    return null;
  }

  /** Called by the model when its document was parsed anew: drops what was cached about it. */
  protected void handleModelInvalidateEvent(XmlModelEvent event)
  {
    synchronized (_virtualAttributes)
    {
      _virtualAttributes.clear();
    }
  }

  // ---- validation

  /**
   * Validates the model's document into the list (cleared first): for each
   * element the grammar (children it does not allow, required children
   * missing), its "validator-callback", its "ref-info" and
   * {@link #performAdditionalValidationImpl}; "validator-callback"s of attributes.
   * What was cached about the document is dropped first (as on an invalidate
   * event, here with a null event), since it may have changed since.
   */
  public void validateDocument(IssueList issues)
  {
    issues.clear();
    XmlModel model = getModel();
    if (model == null)
      return;
    model.acquireReadLock();
    try
    {
      handleModelInvalidateEvent(null);
      Document doc = model.getDocument();
      Element root = doc == null ? null : doc.getDocumentElement();
      if (root != null)
        _validate(new ModelValidationContext(issues), new PerValidationState(), root, getElementDef(root));
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /** Hook for further checks of an element; elementDef may be null. */
  protected void performAdditionalValidationImpl(ModelValidationContext validationContext, PerValidationState validationState,
                                                 Element element, ElementDef elementDef, XmlKey elementKey,
                                                 int traversalMode, boolean checkIsPerformed)
  {
  }

  /**
   * Checks a new value of the element newNode (key newNodeKey; null if it is
   * still to be created) held by ownerNode: {@link #validateValueImpl}, then the
   * "vetoable-listener"s of newNodeKey and of the owner's key, asked about the
   * change of the child newNodeKey of ownerNode. Throws the refusal
   * (PropertyVetoException, IllegalArgumentException, ...).
   */
  public void validateValue(Node newNode, XmlKey newNodeKey, Node ownerNode, Object newValue) throws Exception
  {
    validateValueImpl(newNode, newNodeKey, ownerNode, newValue);
    Object oldValue = newNode == null ? null : newNode.getTextContent();
    for (XmlKey key : new XmlKey[] { newNodeKey, getNodeXmlKey(ownerNode) })
    {
      Object listener = _sharedInstance(_string(key, "vetoable-listener"));
      String name = newNodeKey.getLocalName();
      if (listener instanceof VetoableChangeListener)
        ((VetoableChangeListener) listener).vetoableChange(getContext() instanceof JDevXmlContext ?
          new JDevXmlContextVetoableChangeAdapter.ChangeEvent((JDevXmlContext) getContext(), ownerNode, name, oldValue, newValue) :
          new PropertyChangeEvent(ownerNode, name, oldValue, newValue));
    }
  }

  /** Hook for checks of a new value; throws if it is refused. */
  protected void validateValueImpl(Node newNode, XmlKey newNodeKey, Node ownerNode, Object newValue) throws Exception
  {
  }

  private void _validate(ModelValidationContext context, PerValidationState state, Element e, ElementDef def)
  {
    XmlKey key = getNodeXmlKey(e);
    context.setCurrentNode(e);
    Set<String> present = new HashSet<String>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
      {
        String name = c.getLocalName() != null ? c.getLocalName() : c.getNodeName();
        present.add(name);
        if (def != null && !def.isChildAllowed(name))
          context.reportError(state, new ValidationException(1, name + " is not allowed in " + def.getName(), c));
      }
    }
    if (def != null)
    {
      for (String name : def.getRequiredChildNames())
      {
        if (!present.contains(name))
          context.reportError(state, new ValidationException(2, def.getName() + " requires a " + name + " element", e));
      }
    }
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Attr a = (Attr) attributes.item(i);
      Object callback = _sharedInstance(_string(getNodeXmlKey(a), "validator-callback"));
      if (callback instanceof ValidatorCallback)
        _run(() -> ((ValidatorCallback) callback).validateAttribute(a, context));
    }
    Object callback = _sharedInstance(_string(key, "validator-callback"));
    if (callback instanceof ValidatorCallback)
      _run(() -> ((ValidatorCallback) callback).validateElement(e, context));
    Object refInfo = _sharedInstance(_string(key, "ref-info"));
    if (refInfo instanceof RefInfo)
    {
      _run(() ->
      {
        try
        {
          ((RefInfo) refInfo).validate(getContext(), e);
        }
        catch (ValidationException ve)
        {
          context.reportError(state, ve);
        }
      });
    }
    _run(() -> performAdditionalValidationImpl(context, state, e, def, key, 0, true));
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
        _validate(context, state, (Element) c, def == null ? getElementDef(c) : def.getElementDefByName(c.getLocalName()));
    }
  }

  // A check that fails is logged; the others still run.
  private static void _run(Runnable check)
  {
    try
    {
      check.run();
    }
    catch (RuntimeException ex)
    {
      Logger.getLogger(XmlMetadataResolver.class.getName()).log(Level.WARNING, "validation check failed", ex);
    }
  }

  // ---- helpers

  private String _string(XmlKey key, String item)
  {
    Object value = key == null ? null : getMetadataItem(key, item);
    return value == null ? null : value.toString();
  }

  private boolean _flag(XmlKey key, String item, boolean defaultValue)
  {
    Object value = key == null || _evaluator == null ? null : _evaluator.getMetadataItem(key, item, false);
    return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
  }

  private String _evaluate(XmlKey key, Node node, String item)
  {
    String ref = _string(key, item);
    Object value = ref == null ? null : _evaluator.evaluateFunction(ref, key, node);
    return value == null ? null : value.toString();
  }

  private XmlKey _childKey(XmlKey parentKey, ElementDef child)
  {
    XmlContext context = getContext();
    return DerivedXmlKey.createElementKey(context == null ? null : context.getGrammarResolver(), parentKey,
                                          child.getQualifiedName());
  }

  // A new instance of the named class, or null.
  private static Object _newInstance(String className)
  {
    if (className == null || className.isEmpty())
      return null;
    try
    {
      return Class.forName(className, true, XmlMetadataResolver.class.getClassLoader()).getConstructor().newInstance();
    }
    catch (ReflectiveOperationException | LinkageError e)
    {
      Logger.getLogger(XmlMetadataResolver.class.getName()).log(Level.WARNING, "Cannot create " + className, e);
      return null;
    }
  }

  // One instance per class name (for stateless callbacks, listeners, ref infos).
  private static Object _sharedInstance(String className)
  {
    if (className == null)
      return null;
    synchronized (_SHARED)
    {
      if (!_SHARED.containsKey(className))
        _SHARED.put(className, _newInstance(className));
      return _SHARED.get(className);
    }
  }

  private static List<QualifiedName> _path(Node element)
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    for (Node n = element; n instanceof Element; n = n.getParentNode())
      path.add(0, _qname(n));
    return path;
  }

  private static QualifiedName _qname(Node node)
  {
    return QualifiedName.getQualifiedName(node.getNamespaceURI(), node.getLocalName() != null ? node.getLocalName() : node.getNodeName());
  }

  /** The key of a comment, text or other node: its node type and its parent's path. */
  private static final class NodeTypeKey extends ImmutableXmlKey
  {
    NodeTypeKey(short type, List<QualifiedName> parentPath)
    {
      super(type, parentPath, null, null);
    }
  }

  private static final Map<String, Object> _SHARED = new HashMap<String, Object>();
  private final MetadataEvaluator _evaluator;
  private final AbstractModel _model;
  private final Map<XmlKey, Set> _virtualAttributes = new HashMap<XmlKey, Set>();
}
