/*
 * Supplies the editor's faces-config rules: where a new element may be inserted, which elements
 * the palette, menus and drag-and-drop offer, and the checks beyond the schema. Every insertion
 * query goes through _findInsertPosition. It handles phase-listener as a special case, climbs
 * ancestors with _tryParents under a read lock for creatable containers, and checks the grammar
 * when the target is faces-config. Validation and value editing both use
 * _getUniqueInGrandParentNode to see whether a child's text repeats among same-named siblings of
 * its parent. That lookup shares a per-instance cache that is emptied on every model invalidate
 * event. Static tables map element names to required Java types and list the creatable and
 * uniqueness-checked names.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.ModelValidationContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.dependency.ReferenceFactory;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.share.UnmodifiableArrayList;
import oracle.bali.xml.validator.PerValidationState;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidationContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.javatools.util.ModelUtil;
import oracle.javatools.util.Tuple;
import oracle.jdeveloper.faces.util.ExtraInfoUtils;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdeveloper.webapp.faces.config.ExtraDataIndexingManager;
import oracle.jdeveloper.webapp.faces.config.ExtraDataReferenceFactoryProvider;

import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FacesConfigMetadataResolver extends 
                                     XmlMetadataResolver 
{
  public FacesConfigMetadataResolver(MetadataEvaluator evaluator, 
                                     AbstractModel model)
  {
    super(evaluator, model);
  } 

  /**
   * Looks the local name up in the static name-to-type table. For example, "phase-listener" gives
   * "javax.faces.event.PhaseListener" and "managed-bean-class" gives "java.lang.Object"; a name
   * missing from the table gives null.
   */
  public static final String getClassName(String localName)
  {
    return (String)_keyToClassNameMap.get(localName);
  }

  public boolean isSurroundable(Node[] nodesToSurround)
  {
    return false;
  }
  
  public boolean isPreferredPalettePageEnabledImpl()
  {
    return false;    
  }
  
  /**
   * With exactly one key, the parent is resolved from that key, plus the first node if nodes are
   * given. Otherwise, with exactly one node, it is resolved from that node's name. Any other mix
   * returns null, and a commit failure while resolving falls back to the superclass answer.
   */
  @Override
  public XmlKey getPotentialParentXmlKey(DomPosition insertionPosition, 
                                               NodeList nodes, List keys)
  {
    XmlKey key = null;
    try
    {
      if (keys != null && keys.size() == 1)
      {
        // A position that is not inside a node offers its container as the candidate parent; a
        // position inside a node offers that node.
        Node target = !insertionPosition.isInside() ?
                            insertionPosition.getContainerNode() :
                            insertionPosition.getTargetNode();
        Node n = _findInsertPosition(target,
                                     (XmlKey)keys.get(0), 
                                     nodes == null ? null : nodes.item(0),
                                     null);

        // A null result means no valid parent exists, so no key is reported.
        if (n == null)
          return null;

        key = getNodeXmlKey(n);
      }
      else if (nodes != null && nodes.getLength() == 1)
      {
        Node target = !insertionPosition.isInside() ?
                            insertionPosition.getContainerNode() :
                            insertionPosition.getTargetNode();

        Node n = _findInsertPosition(target, null, nodes.item(0), null);

        if (n != null)
          key = getNodeXmlKey(n);
        else 
          key = null;
      }
    }
    catch (XmlCommitException xce)
    {
      key = super.getPotentialParentXmlKey(insertionPosition, nodes, keys);
    }

    return key;
  }  

  /**
   * An insertion is valid exactly when _findInsertPosition yields some parent; relativePosition is
   * not consulted, and a commit failure counts as invalid.
   */
  protected boolean isValidInsertionImpl(Node containerNode, 
                                         XmlKey parentKey,
                                         Node child, 
                                         XmlKey childKey, 
                                         int relativePosition)
  {
    try
    {
      return _findInsertPosition(containerNode, 
                                 childKey,
                                 child, 
                                 parentKey) != null;
    }
    catch (XmlCommitException xce)
    {
      return false;
    }
  }
  
  /**
   * The result is always a position inside the resolved parent, not next to the requested node; it
   * is null when no parent is found or the lookup fails to commit.
   */
  public DomPosition findValidInsertionPosition(XmlKey keyToInsert,
                                                Node nodeToInsert,
                                                DomPosition requestedPosition,
                                                XmlKey parentKey)
  {
    try
    {
      Node target = !requestedPosition.isInside() ?
                          requestedPosition.getContainerNode() :
                          requestedPosition.getTargetNode();
      Node n = _findInsertPosition(target, keyToInsert, nodeToInsert,
                                   parentKey);      
      return n == null ? null : DomPositionFactory.inside(n);
    }
    catch (XmlCommitException xce)
    {
      return null;
    }
  }
  
  // Only elements that can be created from the palette are transferable.
  @Override
  protected boolean isTransferableImpl(XmlKey key, Node node)
  {
    return _creatableElementSet.contains(key.getLocalName());
  }
  
  /**
   * Returns the node that should become the parent, or null to refuse. A document target is always
   * refused, and a call with neither key nor node returns the target unchanged. Example: inserting
   * "managed-bean" with an existing managed-bean as target returns that bean's parent, so the new
   * bean becomes its sibling; inserting another name into a creatable container climbs ancestors
   * until the grammar accepts that name.
   */
  private Node _findInsertPosition(Node targetNode, 
                                   XmlKey keyToInsert, Node nodeToInsert,
                                   XmlKey containerKey) 
    throws XmlCommitException
  {
    if (targetNode.getNodeType() == Node.DOCUMENT_NODE)
      return null;
    
    if (keyToInsert != null || nodeToInsert != null)
    {
      Node containerNode = targetNode;
      // Callers may pass the container's key when they already have it; otherwise it is derived
      // from the node.
      if (containerKey == null)
        containerKey = getNodeXmlKey(containerNode);
    
      // The key's name wins when both key and node are given.
      String name = keyToInsert == null ?
                      nodeToInsert.getLocalName() :
                      keyToInsert.getLocalName();

      // Special case the phase-listener element: it always goes into the
      // existing lifecycle element, or into the document element if there
      // is no lifecycle element yet.
      if ("phase-listener".equals(name))
      {
        Element e =containerNode.getOwnerDocument().getDocumentElement(); 
        
        Node n = DomUtils.getNamedChild(e, 
                                        FacesConfigUtil
                                          .getFacesConfigNamespace(containerNode.getOwnerDocument()), 
                                        "lifecycle");
        
        return n == null ? e : n;                                                                    

      }
      
      if (_creatableElementSet.contains(containerKey.getLocalName()))
      {
        if (name != null && name.equals(containerKey.getLocalName()))
        {
          // The name matches the node. Just add our element to the parent
          // of the matching node.

          return containerNode.getParentNode();
        }
        else
        {
          // The read lock keeps the tree stable while _tryParents walks ancestors and looks up
          // their keys; the finally block releases it even if the walk throws.
          getModel().acquireReadLock();
          
          try
          {
            return _tryParents(containerKey, containerNode,  name);
          }
          finally
          {
            getModel().releaseReadLock();
          }
        }
      }
      else if (name != null && "faces-config".equals(containerKey.getLocalName()))
      {
        // Make sure that this element can really be placed in a faces-config element
        // before we give it the green light to be created.
        ElementDef ed = getGrammarComponent(containerKey);
        
        // The grammar for faces-config must list the name as a child, otherwise the insertion is
        // refused.
        if (ed.getElementDefByName(name) == null)
        {
          return null;
        }
      }
    }
    
    // Targets that are neither creatable elements nor a refusing faces-config are taken as the
    // parent as they are.
    return targetNode;
  }

  /**
   * Children already exposed as virtual attributes of the parent are edited as attributes, so they
   * are not offered as menu items; hidden and deprecated keys are left out as well.
   */
  public boolean isXmlKeyCreatableInMenu(Node parent, 
                                         XmlKey parentKey, 
                                         XmlKey childKey)
  {
    if (getVirtualAttributeKeys(parentKey).contains(childKey))
      return false;

    return !isHidden(childKey) && !isDeprecated(childKey);
  }

  @Override
  public boolean isXmlKeyCreatableInPalette(XmlKey key)
  {
    // The palette is limited to the creatable set before the superclass applies its own checks.
    if (!_creatableElementSet.contains(key.getLocalName()))
      return false;

    return super.isXmlKeyCreatableInPalette(key);
  }
    

  @Override
  public Collection getCreateableChildrenXmlKeysImpl(DomPosition pos, 
                                                     XmlKey parentKey)
  {
    // A namespace key in the javaee namespace has no element grammar of its own, so it is swapped
    // for the faces-config element key. The children offered are then those allowed in the
    // faces-config root.
    if (parentKey.getNodeType() == XmlKey.NAMESPACE_KEY &&
        "http://java.sun.com/xml/ns/javaee".equals(parentKey.getNamespace()))
    {
      QualifiedName qName = QualifiedName.getQualifiedName(
        "http://java.sun.com/xml/ns/javaee",
        "faces-config"); 

      parentKey = DerivedXmlKey.createElementKey(getContext().getGrammarResolver(),
                                                 parentKey, qName);
    }
    return super.getCreateableChildrenXmlKeysImpl(pos, parentKey);
  }
  
  /**
   * True for six names: description and the five *-extension elements. Their content is skipped by
   * the extra validation and they get no virtual attributes.
   */
  public static final boolean isFacesANYElement(XmlKey elementKey)
  {
    if (!"description".equals(elementKey.getLocalName()) &&
        !"attribute-extension".equals(elementKey.getLocalName()) &&
        !"component-extension".equals(elementKey.getLocalName()) &&
        !"facet-extension".equals(elementKey.getLocalName()) &&
        !"property-extension".equals(elementKey.getLocalName()) &&
        !"renderer-extension".equals(elementKey.getLocalName()))
        return false;
    
    return true;
  }

  /**
   * True when there is no grandparent, when the value is empty, or when no parent holds the value
   * yet. Otherwise it is true only when parentNode is the first parent, in document order, holding
   * the value. Example: two attribute elements in one component, both with attribute-name "x": the
   * first passes and the second fails.
   */
  public final boolean isUniqueInGrandParent(Node grandParent,
                                                String parentName, 
                                                String name, 
                                                String value, 
                                                Node parentNode)
  {
    if (grandParent == null)
      return true;
    
    // What is the correct parent?
    Node correct = _getUniqueInGrandParentNode(grandParent, parentName, name, 
                                               value);
     
    if (correct == null)
      return true;
    
    return correct == parentNode;
  }

  /**
   * For each (grandParent, parentName, name) triple, builds once a map from every non-empty child
   * text to the first parent element carrying it. Later duplicates are skipped by the containsKey
   * test, so the map always points at the first occurrence. An empty value returns null without
   * building or reading the cache.
   */
  private Node _getUniqueInGrandParentNode(Node grandParent,
                                           String parentName, String name, 
                                           String value)
  {
    if (!ModelUtil.hasLength(value))
      return null;
    
    // The triple of grandparent node, parent name and child name identifies one cached map.
    UnmodifiableArrayList list = new UnmodifiableArrayList(
                                          new Object[]{grandParent,
                                                       parentName,
                                                       name});

    Map<String, Node> cache = _uniqueCache.get(list);
    if (cache == null)
    {
      cache = new HashMap<String, Node>();
      
      for (Node child = grandParent.getFirstChild();
           child != null;
           child = child.getNextSibling())
      {
        if (parentName.equals(child.getLocalName()))
        {
          for (Node grandChild = child.getFirstChild();
               grandChild != null;
               grandChild = grandChild.getNextSibling())
          {
            if (name.equals(grandChild.getLocalName()))
            {
              String grandChildValue = DomUtils.getTextNodeValue(grandChild);
              // Empty texts are not recorded, so empty values never clash with each other.
              if (ModelUtil.hasLength(grandChildValue) &&
                  !cache.containsKey(grandChildValue))
              {
                cache.put(grandChildValue, child);
              }
            }
          }
        }
      }

      // The map is not updated by later edits; it stays in use until an invalidate event clears
      // it.
      _uniqueCache.put(list,cache);
    }
    
    return cache.get(value);
  }
  
  @Override
  protected void handleModelInvalidateEvent(XmlModelEvent event)
  {
    // The superclass handles the event first; then every cached map is dropped, so the next lookup
    // rescans the current tree.
    super.handleModelInvalidateEvent(event);
    
    _uniqueCache.clear();
  }
  
  /**
   * The six ANY elements are skipped entirely; every other element gets the empty simple-type
   * check and then the uniqueness check. traversalMode and checkIsPerformed are not consulted.
   */
  protected void performAdditionalValidationImpl(ModelValidationContext  validationContext, 
                                                 PerValidationState      validationState,
                                                 Element                 element, 
                                                 ElementDef              elementDef,
                                                 XmlKey                  elementKey, 
                                                 int                     traversalMode,
                                                 boolean                 checkIsPerformed)
  {
    if (isFacesANYElement(elementKey))
      return;
    
    _checkSimpleTypeEmpty(validationContext,validationState,element,elementDef);
    
    _checkUniqueInGrandParent(validationContext,validationState,element);
  }
  
  @Override
  protected void validateValueImpl(Node newNode, XmlKey newNodeKey,
                                   Node ownerNode, Object newValue)
    throws Exception
  {
    // Only the superclass checks run for names outside both uniqueness sets.
    super.validateValueImpl(newNode,newNodeKey,ownerNode,newValue);
    
    String name = newNodeKey.getLocalName();
    
    boolean checkError = _uniqueInGrandParentErrorSet.contains(name);
    // The error set takes precedence, though the two tables share no names.
    boolean checkWarning = checkError ? false : _uniqueInGrandParentWarningSet.contains(name);
    
    if (!(checkError || checkWarning))
      return;
    
    // ownerNode plays the parent of the edited child, and its own parent is the scope in which the
    // value must be unique.
    Node parent = ownerNode;
    
    String parentName = parent.getLocalName();

    Node grandParent = parent.getParentNode();
    
    // A null value becomes null, which the lookup treats as empty and so as unique.
    String value = newValue == null ? null : newValue.toString();

    // Names from both sets throw here, with the same localized message that validation uses.
    // Keeping a value the same passes, because the first holder of that value is the owner itself.
    if (!isUniqueInGrandParent(grandParent, parentName, newNodeKey.getLocalName(), 
                               value, parent))
    {
      String s = FacesConfigAddin.getTranslatedString("ERROR_NOT_UNIQUE_DESC");
      
      String[] attrs = new String[]{ newNodeKey.getLocalName(),
                                     parentName,
                                     grandParent.getLocalName() };
      
      FastMessageFormat fmf = new FastMessageFormat(s);

      throw new IllegalArgumentException(fmf.format(attrs));
    }
  }

  @Override
  protected String getHelpTopicImpl(Node node, XmlKey key)
  {
    // Elements and attributes get the superclass topic; every other kind of key falls back to one
    // fixed topic id.
    if (key.getNodeType() == Node.ELEMENT_NODE ||
        key.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return super.getHelpTopicImpl(node, key);
    }

    return "f1_sfconfig_main_html";
  }


  @Override
  protected Set createVirtualAttributeKeys(XmlKey parentKey)
  {
    // ANY elements get an empty set, so none of their children are promoted to attributes.
    if (isFacesANYElement(parentKey))
      return Collections.EMPTY_SET;
    
    return super.createVirtualAttributeKeys(parentKey);
  }
  
  @Override
  protected ReferenceFactory getReferenceFactoryImpl(Node node, XmlKey key)
  {
    ReferenceFactory referenceFactory = super.getReferenceFactoryImpl(node, key);

    // The extension lookup runs only when the superclass found nothing and the node is a comment
    // whose data ExtraInfoUtils parses into a key/data pair.
    if (referenceFactory == null && node != null && key.getNodeType() == Node.COMMENT_NODE)
    {
      Tuple<String, String> keyDataTuple = ExtraInfoUtils.getExtraInfo(((Comment) node).getData());

      if (keyDataTuple != null)
      {
        // Providers are asked in the order the manager returns them, and the first non-null
        // factory wins.
        for (ExtraDataReferenceFactoryProvider extraDataReferenceFactoryProvider : ExtraDataIndexingManager.getExtraDataIndexingManager().getExtraDataReferenceFactoryProviders())
        {
          try
          {
            referenceFactory = extraDataReferenceFactoryProvider.getReferenceFactory(node, key, getContext());

            if (referenceFactory != null)
            {
              break;
            }
          }
          catch (Throwable t)
          {
            // A provider that throws is logged at SEVERE and skipped, so one failing provider does
            // not stop the ones after it.
            Logger logger = Logger.getLogger(getClass().getName());
            logger.log(Level.SEVERE, "Exception occurred while calling getReferenceFactory", t);
          }
        }
      }
    }

    return referenceFactory;
  }

  /**
   * Walks from the container toward the root and returns the first node whose grammar definition
   * accepts a child named name. It returns null at a null node, at the document node, or for a
   * null name. Each step recurses on the parent with that parent's key, so the depth is bounded by
   * the element's depth in the tree.
   */
  private Node _tryParents(XmlKey containerKey, 
                           Node containerNode, String name)
  {
    if (containerNode == null)
      return null;

    if (containerNode == getModel().getDocument())
      return null;

    if (name == null)
      return null;

    ElementDef ed = getGrammarComponent(containerKey);
    
    if (ed.getElementDefByName(name) != null)
    {
      return containerNode;
    }

    containerNode = containerNode.getParentNode();
    return _tryParents(getNodeXmlKey(containerNode), 
                       containerNode, name);
  }  

  
  private void _checkSimpleTypeEmpty(ValidationContext    validationContext, 
                                     PerValidationState   validationState,
                                     Element              e, 
                                     ElementDef           def)
  {
    // Elements without a definition or type are not checked.
    if (def != null)
    {
      Type t = def.getType();
      
      if (t != null && (t.getVariety() == Type.SIMPLE_CONTENT || 
                        t.getVariety() == Type.SIMPLE))
      {
        NodeList children = e.getChildNodes();
        
        // Any child at all, even whitespace or a comment, counts as content, so only a fully empty
        // element such as <managed-bean-name/> is reported.
        if (children.getLength() == 0)
        {
          String s = FacesConfigAddin.getTranslatedString("ERROR_SIMPLETYPE_EMPTY");
          FastMessageFormat fmf = new FastMessageFormat(s);
          ValidationException ve = new ValidationException(22,
                                                           fmf.format(e.getLocalName()),
                                                           e);
          validationContext.reportError(validationState, ve);
        }
      }
    }
  }
  
  /**
   * The first parent holding a value is never flagged. Each later parent with the same child text
   * is reported as an error or a warning depending on its set, and the report links to the first
   * holder.
   */
  private void _checkUniqueInGrandParent(ValidationContext    validationContext, 
                                         PerValidationState   validationState,
                                         Element              e)
  {
    String name = e.getLocalName();
    
    boolean checkError = _uniqueInGrandParentErrorSet.contains(name);
    boolean checkWarning = checkError ? false : _uniqueInGrandParentWarningSet.contains(name);
    
    if (!(checkError || checkWarning))
      return;
    
    // A child with no text yields an empty value, which the lookup never reports as a duplicate.
    String value = DomUtils.getTextNodeValue(e);
    
    Node parent = e.getParentNode();
    
    String parentName = parent.getLocalName();

    Node grandParent = parent.getParentNode();
    
    Node firstParentWithThisName = _getUniqueInGrandParentNode(grandParent, parentName,
                                                               name, value);

    if (firstParentWithThisName != null)
    {
      if (firstParentWithThisName != parent)
      {
        String s = FacesConfigAddin.getTranslatedString("ERROR_NOT_UNIQUE_DESC");
        String[] attrs = new String[]{e.getLocalName(),
                                      parent.getLocalName(),
                                      grandParent.getLocalName()};
        FastMessageFormat fmf = new FastMessageFormat(s);
        
        // The first holder is attached as the related node, so the report can point at both
        // clashing elements.
        UniqueException ue = new UniqueException(102, fmf.format(attrs),
                                                 e, Collections.singletonList(firstParentWithThisName));
        
        if (checkError)
          validationContext.reportError(validationState,ue);
        else
          validationContext.reportWarning(validationState,ue);
      }
    }
  }
  
  /**
   * Maps each (grandparent, parent name, child name) list to its value-to-first-parent map; it is
   * filled lazily by _getUniqueInGrandParentNode and emptied by handleModelInvalidateEvent.
   */
  private final Map<List<?>, Map<String, Node>> _uniqueCache = new HashMap<List<?>, Map<String, Node>>();
 
  /**
   * An immutable triple key that rejects nulls at construction. Its hash is computed once from
   * weights that are powers of 37: 37, 1369 = 37² and 50653 = 37³.
   */
  private static class UniqueCacheKey
  {
    public UniqueCacheKey(Node grandParent, String parentName, String name)
    {
      if (grandParent == null || parentName== null || name == null)
        throw new IllegalArgumentException("null param");
      
      _grandParent = grandParent;
      _parentName = parentName;
      _name = name;
    
      _hashCode = 37 * grandParent.hashCode() +
                  1369 * parentName.hashCode() + 
                  50653 * name.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) 
    {
      if (obj == this) 
        return true;

      if (!(obj instanceof UniqueCacheKey))
        return false;
      
      // Comparing the stored hashes first skips the three field comparisons for most keys that
      // differ.
      if (obj.hashCode() != hashCode())
        return false;

      UniqueCacheKey oKey = (UniqueCacheKey)obj;
      
      return oKey._grandParent.equals(_grandParent) &&
             oKey._parentName.equals(_parentName) &&
             oKey._name.equals(_name);
    }

    @Override
    public int hashCode() 
    {
      return _hashCode;
    }
    
    private final Node _grandParent;
    private final String _parentName;
    private final String _name;
    private final int _hashCode;
  }

 
  /**
   * A flat array of name/type pairs: even slots hold element names and odd slots their required
   * Java types. There are 24 pairs, and the static initializer reads two slots per step, so the
   * array length must stay even.
   */
  private static final String[] _nameToClass =
  {
    "action-listener",                      "javax.faces.event.ActionListener",
    "phase-listener",                       "javax.faces.event.PhaseListener",
    "validator-class",                      "javax.faces.validator.Validator",
    "converter-class",                      "javax.faces.convert.Converter",
    "application-factory",                  "javax.faces.application.ApplicationFactory",
    "faces-context-factory",                "javax.faces.context.FacesContextFactory",
    "lifecycle-factory",                    "javax.faces.lifecycle.LifecycleFactory",
    "render-kit-factory",                   "javax.faces.render.RenderKitFactory",
    "navigation-handler",                   "javax.faces.application.NavigationHandler",
    "view-handler",                         "javax.faces.application.ViewHandler",
    "state-manager",                        "javax.faces.application.StateManager",
    "property-resolver",                    "javax.faces.el.PropertyResolver",
    "variable-resolver",                    "javax.faces.el.VariableResolver",
    "component-class",                      "javax.faces.component.UIComponent",
    "render-kit-class",                     "javax.faces.render.RenderKit",
    "renderer-class",                       "javax.faces.render.Renderer",
    "attribute-class",                      "java.lang.Object",
    "converter-for-class",                  "java.lang.Object",
    "managed-bean-class",                   "java.lang.Object",
    "property-class",                       "java.lang.Object",
    "key-class",                            "java.lang.Object",
    "value-class",                          "java.lang.Object",
    "referenced-bean-class",                "java.lang.Object",
    

    // special cases that require specialized classes
    "message-bundle",                       "java.util.ResourceBundle", 
  };

  /**
   * Fourteen names that the palette may create. They also gate transferability and decide when
   * _findInsertPosition searches ancestors.
   */
  private static final String[] _creatableElements =
  {
    "managed-bean",
    "managed-property",
    "component",
    "navigation-case",
    "navigation-rule",
    "attribute",
    "converter",
    "property",
    "referenced-bean",
    "render-kit",
    "renderer",
    "validator",
    "facet",
    "phase-listener",
  };

  private static final Set _creatableElementSet = new HashSet(Arrays.asList(_creatableElements));

  private static final HashMap _keyToClassNameMap;
  
  /**
   * Each pass takes two slots, key then value, because Java evaluates arguments left to right.
   * With i at 0 it puts slot 0 mapped to slot 1 and leaves i at 2.
   */
  static
  {
    _keyToClassNameMap = new HashMap();
    int i = 0;
    while (i < _nameToClass.length)
    {
      _keyToClassNameMap.put(_nameToClass[i++], _nameToClass[i++]);
    }
  }

  /**
   * A repeated value for one of these names within the same grandparent is reported as a
   * validation error.
   */
  private static final String[] _uniqueInGrandParentErrors = {"attribute-name",
                                                             "property-name",
                                                             "facet-name",
                                                             "component-type",
                                                             "converter-id",
                                                             "validator-id"};

  /**
   * A repeated value for one of these names is only a warning during validation, though a value
   * edit still rejects it.
   */
  private static final String[] _uniqueInGrandParentWarnings = {"key",
                                                                "managed-bean-name",
                                                                "referenced-bean-name"};
  
  private static final Set _uniqueInGrandParentErrorSet = new HashSet(Arrays.asList(_uniqueInGrandParentErrors));
  private static final Set _uniqueInGrandParentWarningSet = new HashSet(Arrays.asList(_uniqueInGrandParentWarnings));
  
}
