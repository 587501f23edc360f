// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModel.
package oracle.bali.xml.model;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.ChangeListener;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.javatools.buffer.TextBuffer;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.xerces.dom.AttrImpl;
import org.apache.xerces.parsers.DOMParser;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The DOM of an XMLSourceNode's text buffer, parsed by Xerces on first use
 * (elements are XMLElements, text nodes XMLTexts) and parsed again when
 * someone else changes the buffer. Changes are made in transactions under
 * the write lock; the DOM mutations are recorded, and the outermost commit
 * has the resolver check the values set (its validateValue: a refusal rolls
 * the transaction back), writes the DOM back into the buffer (the node turns
 * dirty) and tells the listeners what changed. A rollback parses the buffer again.
 * <p>
 * Before parsing, the node's DocumentScanner runs over the text; attributes
 * it adds are parsed as if written but never written back.
 */
public class XmlModel extends AbstractModel
{
  private static final String[] _MUTATION_TYPES =
    { "DOMNodeInserted", "DOMNodeRemoved", "DOMCharacterDataModified", "DOMAttrModified" };
  private static final String _INDENT = "  ";
  private static final Pattern _ATTRIBUTE_NAME = Pattern.compile("\\s([^\\s=/>]+)\\s*=");

  private final MetadataProvider _metadataProvider;
  private JDevXmlContext _context;
  private TextBuffer _buffer;
  private volatile XMLDocument _document;
  private final Object _parseLock = new Object();
  private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
  private final List<XmlModelListener> _listeners = new CopyOnWriteArrayList<XmlModelListener>();
  private final Selection _selection = new Selection(this);
  private XmlMetadataResolver _resolver;
  private ResourceBundle _bundle;
  private boolean _bundleMade;
  private volatile int _version;
  private volatile boolean _writing;
  private final ChangeListener _bufferListener = e -> _bufferChanged();
  private final EventListener _mutationListener = this::_mutated;

  // the transaction (guarded by the write lock)
  private int _depth;
  private String _transactionName;
  private Object[] _savedSelection;
  private int _selectionFlags;
  private boolean _domTouched;
  private boolean _formatting;
  private final Set<Node> _added = new LinkedHashSet<Node>();
  private final Set<Node> _removed = new LinkedHashSet<Node>();
  private final Set<Node> _moved = new LinkedHashSet<Node>();
  private final Set<Node> _changed = new LinkedHashSet<Node>();
  private final List<Node> _points = new ArrayList<Node>();
  private final Map<Node, Node> _oldParents = new IdentityHashMap<Node, Node>();
  private final List<Node> _staleWhitespace = new ArrayList<Node>();
  private final Map<Node, String> _oldTexts = new IdentityHashMap<Node, String>();

  public XmlModel(MetadataProvider provider)
  {
    _metadataProvider = provider;
  }

  /**
   * Joins the model to its context (done once by XMLSourceNode): the
   * document is the context's node's text buffer.
   */
  public void setContext(JDevXmlContext context)
  {
    _context = context;
    context.setModel(this);
    _buffer = ((XMLSourceNode)context.getIdeDocument()).acquireTextBuffer();
    _buffer.addChangeListener(_bufferListener);
  }

  public JDevXmlContext getContext()
  {
    return _context;
  }

  public XmlModel getBaseModel()
  {
    return this;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _metadataProvider;
  }

  /**
   * The DOM, parsed from the node's buffer on first use; null while the
   * model has no context.
   */
  public Document getDocument()
  {
    XMLDocument doc = _document;
    if (doc != null || _context == null)
      return doc;
    synchronized (_parseLock)
    {
      if (_document != null)
        return _document;
      _document = doc = _parse(_buffer.getText());
    }
    _fire(new XmlModelEvent(this, XmlModelEvent.DOCUMENT_CHANGED, doc, null), false);
    return doc;
  }

  /** Counts the changes of the DOM (commits that changed it, parses). */
  public int getDocumentVersion()
  {
    return _version;
  }

  public boolean isReadOnly()
  {
    return _context != null && _context.getIdeDocument().isReadOnly();
  }

  // ---- locks

  public void acquireReadLock()
  {
    _lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    _lock.readLock().unlock();
  }

  /** Takes the write lock, also when this thread holds read locks. */
  private void _lockWrite()
  {
    int reads = _lock.isWriteLockedByCurrentThread() ? 0 : _lock.getReadHoldCount();
    for (int i = 0; i < reads; i++)
      _lock.readLock().unlock();
    _lock.writeLock().lock();
    for (int i = 0; i < reads; i++)
      _lock.readLock().lock();
  }

  private void _unlockWrite()
  {
    while (_lock.isWriteLockedByCurrentThread())
      _lock.writeLock().unlock();
  }

  private boolean _inTransaction()
  {
    return _depth > 0 && _lock.isWriteLockedByCurrentThread();
  }

  // ---- transactions

  public void startTransaction(String name)
  {
    _lockWrite();
    if (_depth++ == 0)
    {
      _transactionName = name;
      _savedSelection = _selection.save();
      _clearRecording();
    }
  }

  public void startTransaction(TransactionOptions options)
  {
    startTransaction(options.getDescription());
  }

  /** The name of the transaction in progress on this thread, or null. */
  public String getTransactionName()
  {
    return _inTransaction() ? _transactionName : null;
  }

  public void commitTransaction() throws XmlCommitException
  {
    commitTransaction(false);
  }

  /**
   * Ends a transaction; the outermost commit checks the values it set (see
   * _validateValues), writes the DOM into the buffer and fires modelChanged.
   * The flag (callers pass false) does not change what this stand-in does.
   * A read-only document's DOM changes are rolled back and refused.
   */
  public void commitTransaction(boolean flag) throws XmlCommitException
  {
    if (!_inTransaction())
      return;
    if (_depth > 1)
    {
      _depth--;
      _lock.writeLock().unlock();
      return;
    }
    if (_domTouched && isReadOnly())
    {
      rollbackTransaction();
      throw new XmlCommitException(_context.getIdeDocument().getURL() + " is read only");
    }
    try
    {
      _validateValues();
    }
    catch (XmlCommitException e)
    {
      rollbackTransaction();
      throw e;
    }
    XmlModelEvent event;
    try
    {
      event = _finishTransaction();
    }
    finally
    {
      _depth = 0;
      _clearRecording();
      _unlockWrite();
    }
    if (event != null)
      _fire(event, false);
  }

  /**
   * Ends the transaction (all levels of it) undoing its changes: the DOM is
   * parsed again from the buffer if it was changed, the selection restored.
   */
  public void rollbackTransaction()
  {
    if (!_inTransaction())
      return;
    XmlModelEvent event = null;
    try
    {
      if (_domTouched && _document != null)
        event = _reload();
      else
        _selection.restore(_savedSelection);
    }
    finally
    {
      _depth = 0;
      _clearRecording();
      _unlockWrite();
    }
    if (event != null)
      _fire(event, true);
  }

  void selectionChanged(int flag)
  {
    if (_inTransaction())
      _selectionFlags |= flag;
    else
      _fire(new XmlModelEvent(this, flag, null, null), false);
  }

  public Selection getSelection()
  {
    return _selection;
  }

  // ---- listeners

  public void addModelListener(XmlModelListener listener)
  {
    _listeners.add(listener);
    listener.listenerAttached(new XmlModelEvent(this, XmlModelEvent.DOCUMENT_CHANGED, _document, null));
  }

  public void removeModelListener(XmlModelListener listener)
  {
    if (_listeners.remove(listener))
      listener.listenerDetached(new XmlModelEvent(this, XmlModelEvent.DOCUMENT_CHANGED, _document, null));
  }

  /**
   * Tells the listeners; for a replaced document the resolver and the
   * listeners are told to invalidate first.
   */
  private void _fire(XmlModelEvent event, boolean invalidate)
  {
    if (invalidate)
    {
      XmlMetadataResolver resolver = _resolver;
      if (resolver != null)
        resolver.handleModelInvalidateEvent(event);
      for (XmlModelListener l : _listeners)
        l.invalidate(event);
    }
    for (XmlModelListener l : _listeners)
      l.modelChanged(event);
  }

  /** Forgets the buffer; called when the context is disposed. */
  void dispose()
  {
    if (_buffer != null)
      _buffer.removeChangeListener(_bufferListener);
  }

  // ---- keys, metadata, resources

  /**
   * The key of an element (its path of qualified names from the root) or an
   * attribute (its element's path and its name); null for other nodes.
   */
  public XmlKey getNodeXmlKey(Node node)
  {
    if (node == null)
      return null;
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      Element owner = ((Attr)node).getOwnerElement();
      return owner == null ? null : ImmutableXmlKey.createAttributeKey(_path(owner), _qname(node));
    }
    return node.getNodeType() == Node.ELEMENT_NODE ? ImmutableXmlKey.createElementKey(_path(node)) : null;
  }

  private static List<QualifiedName> _path(Node element)
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode())
      path.add(0, _qname(n));
    return path;
  }

  private static QualifiedName _qname(Node node)
  {
    return QualifiedName.getQualifiedName(node.getNamespaceURI(), DomUtils.getLocalName(node));
  }

  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_resolver == null)
      _resolver = createMetadataResolver(_metadataProvider);
    return _resolver;
  }

  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    XmlMetadataEvaluator evaluator =
      new XmlMetadataEvaluator(provider, _context.getGrammarProvider(), _context.getGrammarResolver(), this);
    return new XmlMetadataResolver(evaluator, this);
  }

  /**
   * Where a node should go when asked for the requested position: the
   * resolver's answer (null: nowhere near it).
   */
  public DomPosition findValidInsertionPosition(XmlKey keyToInsert, Node nodeToInsert, DomPosition requestedPosition,
                                                XmlKey containerKey)
  {
    return getXmlMetadataResolver().findValidInsertionPosition(keyToInsert, nodeToInsert, requestedPosition, containerKey);
  }

  /** The model's resource bundle: createBundle(), made once. */
  public synchronized ResourceBundle getBundle()
  {
    if (!_bundleMade)
    {
      _bundleMade = true;
      _bundle = createBundle();
    }
    return _bundle;
  }

  /**
   * The bundle of the XML framework itself; the stand-in has none (null).
   */
  protected ResourceBundle createBundle()
  {
    return null;
  }

  protected ResourceBundle createBundle(String name)
  {
    return ResourceBundle.getBundle(name, Locale.getDefault(), getClass().getClassLoader());
  }

  protected WhitespaceHandler createWhitespaceHandler()
  {
    return null;
  }

  public Logger getLogger()
  {
    return Logger.getLogger(getClass().getName());
  }

  // ---- parsing

  private void _bufferChanged()
  {
    if (_writing || _document == null)
      return;
    XmlModelEvent event;
    _lockWrite();
    try
    {
      event = _reload();
      _clearRecording();
    }
    finally
    {
      _lock.writeLock().unlock();
    }
    _fire(event, true);
  }

  /** Parses the buffer again; the event tells that the document was replaced. */
  private XmlModelEvent _reload()
  {
    XMLDocument old = _document;
    XMLDocument doc = _parse(_buffer.getText());
    synchronized (_parseLock)
    {
      _document = doc;
    }
    _selection.restore(null);
    List<Node> removed = new ArrayList<Node>();
    List<Node> added = new ArrayList<Node>();
    if (old != null && old.getDocumentElement() != null)
      removed.add(old.getDocumentElement());
    if (doc.getDocumentElement() != null)
      added.add(doc.getDocumentElement());
    int flags = XmlModelEvent.DOCUMENT_CHANGED | XmlModelEvent.NODES_ADDED | XmlModelEvent.NODES_REMOVED;
    return new XmlModelEvent(this, flags, doc, new NodeChangeDetails(added, removed, new ArrayList<Node>(),
                                                                     new ArrayList<Node>()));
  }

  private XMLDocument _parse(String text)
  {
    _version++;
    DocumentScannerFactory factory =
      ((XMLSourceNode)_context.getIdeDocument()).getDocumentScannerFactory(_context.getIdeContext(), _context);
    DocumentScanner scanner = factory == null ? new XmlDocumentScanner() : factory.createDocumentScanner();
    XMLDocument doc = new XMLDocument();
    try
    {
      List<ElementDeclaration> tags = scanner.scan(text);
      if (text.trim().isEmpty())
        return _prepare(doc, scanner);
      DOMParser parser = new DOMParser();
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/validation", false);
      parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
      parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
      parser.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e)
        {
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          throw e;
        }
      });
      parser.parse(new InputSource(new StringReader(_withUnspecifiedAttributes(text, tags))));
      doc = (XMLDocument)parser.getDocument();
      _markSource(doc, text, tags);
    }
    catch (SAXException | IOException | RuntimeException e)
    {
      getLogger().log(Level.WARNING, "Cannot parse " + _context.getIdeDocument().getURL() + ": " + e.getMessage());
      doc = new XMLDocument();
    }
    return _prepare(doc, scanner);
  }

  /** Keeps the declarations the scanner found and starts listening to mutations. */
  private XMLDocument _prepare(XMLDocument doc, DocumentScanner scanner)
  {
    doc.setXmlDeclarationText(scanner.getXmlDeclarationText());
    doc.setDoctypeText(scanner.getDoctypeText());
    doc.setMutationEventsEnabled(true);
    for (String type : _MUTATION_TYPES)
      ((EventTarget)doc).addEventListener(type, _mutationListener, false);
    return doc;
  }

  /** The text with the attributes the scanner added written into their start tags. */
  private static String _withUnspecifiedAttributes(String text, List<ElementDeclaration> tags)
  {
    StringBuilder source = null;
    for (int t = tags.size() - 1; t >= 0; t--)
    {
      AttributeDeclarations attrs = tags.get(t).getAttributeDeclarations();
      for (int a = attrs.getLength() - 1; a >= 0; a--)
      {
        if (attrs.getAttributeLocator(a).isSpecified())
          continue;
        if (source == null)
          source = new StringBuilder(text);
        source.insert(attrs.getAttributeLocator(a).getStartOffset(),
                      " " + attrs.getResolvedName(a).getQualifiedName() + "=\"" + _escape(attrs.getValue(a), true) +
                      "\"");
      }
    }
    return source == null ? text : source.toString();
  }

  /**
   * Gives each element its source start tag and marks the attributes the
   * scanner added unspecified; stops where scanner and parser disagree.
   */
  private static void _markSource(XMLDocument doc, String text, List<ElementDeclaration> tags)
  {
    List<Element> elements = new ArrayList<Element>();
    _elements(doc.getDocumentElement(), elements);
    for (int i = 0; i < elements.size() && i < tags.size(); i++)
    {
      Element e = elements.get(i);
      ElementDeclaration tag = tags.get(i);
      if (!(e instanceof XMLElement) || !tag.getResolvedName().getQualifiedName().equals(e.getNodeName()))
        return;
      Locator loc = tag.getElementLocator().getStartTagLocator();
      if (tag.getElementLocator().isStartTagComplete())
        ((XMLElement)e).setSourceStartTag(text.substring(loc.getStartOffset(), loc.getEndOffset()));
      AttributeDeclarations attrs = tag.getAttributeDeclarations();
      for (int a = 0; a < attrs.getLength(); a++)
      {
        if (attrs.getAttributeLocator(a).isSpecified())
          continue;
        Attr attr = e.getAttributeNode(attrs.getResolvedName(a).getQualifiedName());
        if (attr instanceof AttrImpl)
          ((AttrImpl)attr).setSpecified(false);
      }
    }
  }

  private static void _elements(Node node, List<Element> out)
  {
    if (node == null)
      return;
    out.add((Element)node);
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE)
        _elements(c, out);
    }
  }

  // ---- recording

  private void _mutated(Event evt)
  {
    if (_formatting || !_inTransaction())
      return;
    MutationEvent me = (MutationEvent)evt;
    Node target = (Node)me.getTarget();
    _domTouched = true;
    if (target.getNodeType() == Node.TEXT_NODE || target.getNodeType() == Node.CDATA_SECTION_NODE)
      _noteOldText(evt.getType().equals("DOMCharacterDataModified") ? target.getParentNode() : me.getRelatedNode(),
                   target, evt.getType().equals("DOMNodeInserted"), me.getPrevValue());
    switch (evt.getType())
    {
      case "DOMNodeInserted":
        _points.add(me.getRelatedNode());
        if (_removed.remove(target))
          _moved.add(target);
        else
          _added.add(target);
        break;
      case "DOMNodeRemoved":
        _points.add(me.getRelatedNode());
        if (!_added.remove(target))
        {
          _moved.remove(target);
          _removed.add(target);
          _oldParents.put(target, me.getRelatedNode());
        }
        if (target.getNodeType() == Node.ELEMENT_NODE && _isWhitespace(target.getPreviousSibling()))
          _staleWhitespace.add(target.getPreviousSibling());
        break;
      case "DOMAttrModified":
        if (target instanceof XMLElement)
          ((XMLElement)target).setAttributesChanged();
        _changed.add(target);
        _points.add(target);
        break;
      default:
        _changed.add(target);
        _points.add(target);
    }
  }

  private void _clearRecording()
  {
    _selectionFlags = 0;
    _domTouched = false;
    _added.clear();
    _removed.clear();
    _moved.clear();
    _changed.clear();
    _points.clear();
    _oldParents.clear();
    _staleWhitespace.clear();
    _oldTexts.clear();
  }

  /**
   * Remembers the text an element had before the transaction first changed a
   * text child of it (inserted: the child was just inserted; prevValue: the
   * child's data before it was modified, else null).
   */
  private void _noteOldText(Node element, Node text, boolean inserted, String prevValue)
  {
    if (element == null || element.getNodeType() != Node.ELEMENT_NODE || _oldTexts.containsKey(element))
      return;
    StringBuilder old = new StringBuilder();
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c == text)
        old.append(inserted ? "" : prevValue != null ? prevValue : c.getNodeValue());
      else if (c.getNodeType() != Node.COMMENT_NODE && c.getNodeType() != Node.PROCESSING_INSTRUCTION_NODE)
        old.append(c.getTextContent());
    }
    _oldTexts.put(element, old.toString());
  }

  /**
   * Asks the resolver about each value the transaction set: the new text of
   * a text-only element that was there before, and each text-only element
   * it added to one that was there. As validateValue expects, it is asked
   * before the change: meanwhile the element holds its old text, or a new
   * element is out of the document. A refusal is thrown as an
   * XmlCommitException with its message.
   */
  private void _validateValues() throws XmlCommitException
  {
    List<Node> values = new ArrayList<Node>();
    for (Node e : _oldTexts.keySet())
    {
      if (DomUtils.isInDocumentHierarchy(e) && !_within(e, _added) && _textOnly(e) &&
          !_oldTexts.get(e).equals(e.getTextContent()))
        values.add(e);
    }
    for (Node e : _added)
    {
      if (e.getNodeType() == Node.ELEMENT_NODE && DomUtils.isInDocumentHierarchy(e) &&
          !_within(e.getParentNode(), _added) && _textOnly(e))
        values.add(e);
    }
    XmlMetadataResolver resolver = getXmlMetadataResolver();
    _formatting = true;
    try
    {
      for (Node e : values)
      {
        Node parent = e.getParentNode();
        Node next = e.getNextSibling();
        XmlKey key = getNodeXmlKey(e);
        String value = e.getTextContent();
        boolean isNew = _added.contains(e);
        List<Node> children = new ArrayList<Node>();
        if (isNew)
          parent.removeChild(e);
        else
        {
          while (e.getFirstChild() != null)
            children.add(e.removeChild(e.getFirstChild()));
          e.appendChild(e.getOwnerDocument().createTextNode(_oldTexts.get(e)));
        }
        try
        {
          resolver.handleModelInvalidateEvent(null);
          resolver.validateValue(isNew ? null : e, key, parent, value);
        }
        catch (Exception ex)
        {
          throw new XmlCommitException(ex.getMessage());
        }
        finally
        {
          if (isNew)
            parent.insertBefore(e, next);
          else
          {
            e.removeChild(e.getFirstChild());
            for (Node c : children)
              e.appendChild(c);
          }
          resolver.handleModelInvalidateEvent(null);
        }
      }
    }
    finally
    {
      _formatting = false;
    }
  }

  private static boolean _textOnly(Node e)
  {
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE)
        return false;
    }
    return true;
  }

  /**
   * Works out what the transaction changed; writes the DOM into the buffer
   * if that changed. Returns null when nothing changed.
   */
  private XmlModelEvent _finishTransaction()
  {
    int flags = _selectionFlags;
    Node root = null;
    NodeChangeDetails details = null;
    XMLDocument doc = _document;
    if (_domTouched && doc != null)
    {
      _added.removeIf(n -> !DomUtils.isInDocumentHierarchy(n) || _within(n.getParentNode(), _added));
      _moved.removeIf(n -> !DomUtils.isInDocumentHierarchy(n));
      _changed.removeIf(n -> !DomUtils.isInDocumentHierarchy(n) || _within(n, _added));
      _removed.removeIf(n -> !DomUtils.isInDocumentHierarchy(_oldParents.get(n)));
      if (!_added.isEmpty())
        flags |= XmlModelEvent.NODES_ADDED;
      if (!_removed.isEmpty())
        flags |= XmlModelEvent.NODES_REMOVED;
      if (!_moved.isEmpty())
        flags |= XmlModelEvent.NODES_MOVED;
      for (Node n : _changed)
        flags |= n.getNodeType() == Node.ELEMENT_NODE ? XmlModelEvent.ATTRIBUTES_CHANGED
                                                        : XmlModelEvent.CHARACTER_DATA_CHANGED;
      if ((flags & XmlModelEvent.DOM_TREE_CHANGE_MASK) != 0)
      {
        root = _commonAncestor(_points);
        details = new NodeChangeDetails(_added, _removed, _moved, _changed);
        _formatting = true;
        try
        {
          _format();
        }
        finally
        {
          _formatting = false;
        }
        _version++;
        String text = _serialize(doc, _buffer.getText());
        if (!text.equals(_buffer.getText()))
        {
          _writing = true;
          try
          {
            _buffer.setText(text);
          }
          finally
          {
            _writing = false;
          }
        }
      }
    }
    return flags == 0 ? null : new XmlModelEvent(this, flags, root, details);
  }

  private static boolean _within(Node node, Set<Node> roots)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      if (roots.contains(n))
        return true;
    }
    return false;
  }

  /** The deepest node that is or holds every point still in the document. */
  private static Node _commonAncestor(List<Node> points)
  {
    List<Node> common = null;
    for (Node p : points)
    {
      if (!DomUtils.isInDocumentHierarchy(p))
        continue;
      List<Node> chain = new ArrayList<Node>();
      for (Node n = p; n != null; n = n.getParentNode())
        chain.add(0, n);
      if (common == null)
        common = chain;
      else
      {
        int i = 0;
        while (i < common.size() && i < chain.size() && common.get(i) == chain.get(i))
          i++;
        common = common.subList(0, i);
      }
    }
    return common == null || common.isEmpty() ? null : common.get(common.size() - 1);
  }

  // ---- layout of new nodes

  /**
   * Puts each element the transaction added or moved on a line of its own,
   * indented like its siblings, and indents the children of new elements
   * that hold only elements one level deeper; drops the whitespace left
   * doubled where elements were removed.
   */
  private void _format()
  {
    for (Node n : _added)
    {
      String indent = _place(n);
      if (indent != null)
        _indentChildren(n, indent);
    }
    for (Node n : _moved)
      _place(n);
    for (Node ws : _staleWhitespace)
    {
      Node parent = ws.getParentNode();
      if (parent != null && _isWhitespace(ws.getNextSibling()))
        parent.removeChild(ws);
    }
  }

  /**
   * Puts an element of element-only content on a line of its own; returns
   * its indentation, or null if it was left alone.
   */
  private String _place(Node n)
  {
    Node parent = n.getParentNode();
    if (n.getNodeType() != Node.ELEMENT_NODE || parent == null || parent.getNodeType() != Node.ELEMENT_NODE ||
        !_elementOnly(parent))
      return null;
    String indent = _childIndent(parent, n);
    Node prev = n.getPreviousSibling();
    if (_isWhitespace(prev))
    {
      String ws = prev.getNodeValue();
      int nl = ws.lastIndexOf('\n');
      String tail = ws.substring(nl + 1);
      if (nl < 0 || !tail.isEmpty() && !tail.equals(indent))
        _insertText(parent, "\n" + indent, n);
      else if (tail.isEmpty())
        _insertText(parent, indent, n);
    }
    else
      _insertText(parent, "\n" + indent, n);
    Node next = n.getNextSibling();
    if (next == null)
      _insertText(parent, "\n" + _indentOf(parent), null);
    else if (!_isWhitespace(next))
      _insertText(parent, "\n" + indent, next);
    return indent;
  }

  private void _indentChildren(Node element, String indent)
  {
    List<Node> children = new ArrayList<Node>();
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() != Node.ELEMENT_NODE)
        return;
      children.add(c);
    }
    if (children.isEmpty())
      return;
    for (Node c : children)
    {
      _insertText(element, "\n" + indent + _INDENT, c);
      _indentChildren(c, indent + _INDENT);
    }
    _insertText(element, "\n" + indent, null);
  }

  /** The indentation of the element children of parent (other than n). */
  private String _childIndent(Node parent, Node n)
  {
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c != n && c.getNodeType() == Node.ELEMENT_NODE && !_added.contains(c) && !_moved.contains(c) &&
          _isWhitespace(c.getPreviousSibling()) &&
          c.getPreviousSibling().getNodeValue().indexOf('\n') >= 0)
        return _indentOf(c);
    }
    return _indentOf(parent) + _INDENT;
  }

  private static String _indentOf(Node element)
  {
    Node prev = element.getPreviousSibling();
    if (_isWhitespace(prev) && prev.getNodeValue().indexOf('\n') >= 0)
      return prev.getNodeValue().substring(prev.getNodeValue().lastIndexOf('\n') + 1);
    Node parent = element.getParentNode();
    return parent == null || parent.getNodeType() != Node.ELEMENT_NODE ? "" : _indentOf(parent) + _INDENT;
  }

  private static boolean _elementOnly(Node parent)
  {
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if ((c.getNodeType() == Node.TEXT_NODE && !_isWhitespace(c)) || c.getNodeType() == Node.CDATA_SECTION_NODE)
        return false;
    }
    return true;
  }

  private static boolean _isWhitespace(Node node)
  {
    return node != null && node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().isEmpty();
  }

  private static void _insertText(Node parent, String text, Node before)
  {
    parent.insertBefore(parent.getOwnerDocument().createTextNode(text), before);
  }

  // ---- writing

  /**
   * The text of the DOM: the XML declaration and DOCTYPE as parsed, elements
   * whose attributes did not change with their source start tags, others with
   * their specified attributes (in source order); the old text's trailing
   * whitespace kept.
   */
  private static String _serialize(XMLDocument doc, String oldText)
  {
    StringBuilder out = new StringBuilder(oldText.length() + 256);
    if (doc.getXmlDeclarationText() != null)
      out.append(doc.getXmlDeclarationText());
    for (Node c = doc.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (out.length() > 0)
        out.append('\n');
      _write(c, out);
    }
    int end = oldText.length();
    while (end > 0 && Character.isWhitespace(oldText.charAt(end - 1)))
      end--;
    return out.append(oldText, end, oldText.length()).toString();
  }

  private static void _write(Node n, StringBuilder out)
  {
    switch (n.getNodeType())
    {
      case Node.ELEMENT_NODE:
        _writeElement((Element)n, out);
        break;
      case Node.TEXT_NODE:
        out.append(_escape(n.getNodeValue(), false));
        break;
      case Node.CDATA_SECTION_NODE:
        out.append("<![CDATA[").append(n.getNodeValue()).append("]]>");
        break;
      case Node.COMMENT_NODE:
        out.append("<!--").append(n.getNodeValue()).append("-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        String data = n.getNodeValue();
        out.append("<?").append(n.getNodeName()).append(data == null || data.isEmpty() ? "" : " " + data).append("?>");
        break;
      case Node.ENTITY_REFERENCE_NODE:
        out.append('&').append(n.getNodeName()).append(';');
        break;
      case Node.DOCUMENT_TYPE_NODE:
        _writeDoctype((DocumentType)n, out);
        break;
      default:
        break;
    }
  }

  private static void _writeElement(Element e, StringBuilder out)
  {
    String tag = e instanceof XMLElement ? ((XMLElement)e).getSourceStartTag() : null;
    boolean hasChildren = e.hasChildNodes();
    if (tag != null && !((XMLElement)e).isAttributesChanged())
    {
      if (!tag.endsWith("/>"))
        out.append(tag);
      else if (!hasChildren)
      {
        out.append(tag);
        return;
      }
      else
        out.append(tag.substring(0, tag.length() - 2).trim()).append('>');
    }
    else
    {
      out.append('<').append(e.getNodeName());
      List<Attr> attrs = new ArrayList<Attr>();
      Matcher m = _ATTRIBUTE_NAME.matcher(tag == null ? "" : tag);
      while (m.find())
      {
        Attr a = e.getAttributeNode(m.group(1));
        if (a != null && !attrs.contains(a))
          attrs.add(a);
      }
      NamedNodeMap map = e.getAttributes();
      for (int i = 0; i < map.getLength(); i++)
      {
        if (!attrs.contains(map.item(i)))
          attrs.add((Attr)map.item(i));
      }
      for (Attr a : attrs)
      {
        if (a.getSpecified())
          out.append(' ').append(a.getName()).append("=\"").append(_escape(a.getValue(), true)).append('"');
      }
      String ns = e.getNamespaceURI();
      Node parent = e.getParentNode();
      String inScope = parent != null && parent.getNodeType() == Node.ELEMENT_NODE ? parent.lookupNamespaceURI(null) : null;
      if (e.getPrefix() == null && ns != null && !ns.equals(inScope) && !e.hasAttribute("xmlns"))
        out.append(" xmlns=\"").append(_escape(ns, true)).append('"');
      if (!hasChildren)
      {
        out.append("/>");
        return;
      }
      out.append('>');
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      _write(c, out);
    out.append("</").append(e.getNodeName()).append('>');
  }

  private static void _writeDoctype(DocumentType type, StringBuilder out)
  {
    String source = ((XMLDocument)type.getOwnerDocument()).getDoctypeText();
    if (source != null)
    {
      out.append(source);
      return;
    }
    out.append("<!DOCTYPE ").append(type.getName());
    if (type.getPublicId() != null)
      out.append(" PUBLIC \"").append(type.getPublicId()).append("\" \"").append(type.getSystemId()).append('"');
    else if (type.getSystemId() != null)
      out.append(" SYSTEM \"").append(type.getSystemId()).append('"');
    if (type.getInternalSubset() != null)
      out.append(" [").append(type.getInternalSubset()).append(']');
    out.append('>');
  }

  private static String _escape(String s, boolean attribute)
  {
    StringBuilder out = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&')
        out.append("&amp;");
      else if (c == '<')
        out.append("&lt;");
      else if (c == '>' && i >= 2 && s.charAt(i - 1) == ']' && s.charAt(i - 2) == ']')
        out.append("&gt;");
      else if (attribute && c == '"')
        out.append("&quot;");
      else if (attribute && (c == '\n' || c == '\r' || c == '\t'))
        out.append("&#").append((int)c).append(';');
      else
        out.append(c);
    }
    return out.toString();
  }
}
