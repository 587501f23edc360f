package oracle.jdevimpl.webapp.faces.config;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.dom.whitespace.SimpleCollapseWhitespaceHandler;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.SimpleGrammarProvider;
import oracle.bali.xml.grammar.proxy.GrammarProviderProxy;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.indexing.IndexingMetadataMapper;
import oracle.bali.xml.indexing.IndexingProvider;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.model.resource.PaternalResourceBundle;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.BrowseablePath;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigGuiFactory;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigViewFactory;
import oracle.jdevimpl.webapp.faces.config.metadata.FacesConfigComparator;
import oracle.jdevimpl.webapp.faces.config.metadata.FacesNamespaceChangingIndexingMetadataMapper;
import oracle.jdevimpl.webapp.faces.config.metadata.FacesNamespaceChangingMetadataProvider;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A model node for JSF configuration files.
 */
public class FacesConfigNode extends XMLSourceNode implements BrowseablePaths
{
  // declare this namespace as one that we need to be able to rename to the javaee form
  private static final NamespaceDeclaration OLD_NAMESPACE_DECLARATION =
    new NamespaceDeclaration("http://java.sun.com/JSF/Configuration", -1);

  // location of the xsd we are going to use
  private static final String _XSD_LOCATION_1_2 = "oracle/jdevimpl/webapp/faces/config/web-facesconfig_1_2.xsd";

  public FacesConfigNode() {
    super();
    // Marks the node composite from construction on.
    getAttributes().set(ElementAttributes.COMPOSITE);
  }

  /**
   * Static, so one delegate serves every FacesConfigNode.
   */
  public static void setDelegateBrowsablePath(BrowseablePath delegateBrowseablePath) {
    _delegateBrowseablePath = delegateBrowseablePath;
  }
  
  @Override
  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext) {
    // Each node starts on the schema provider. The model listener may later switch it to a DTD
    // provider.
    _currentProvider = getSchemaGrammarProvider();
    _grammarProxy = new GrammarProviderProxy(_currentProvider);
    return _grammarProxy;
  }
  
  private GrammarProvider getSchemaGrammarProvider() {
    // The three providers are static, shared by all nodes and created lazily under one lock. The
    // field is assigned before loading, so a failed load is logged once and never retried.
    synchronized (_providerLock) {
      if (_sgp == null) {
        _sgp = new SchemaGrammarProvider();
        try {
          // try loading the 1_2 version of the schemas
          URL xsdURL12 =
              ClassLoaderUtils.getResource(_XSD_LOCATION_1_2);
          // If the XSD resource is absent, the schema provider stays registered with no schema
          // added.
          if (xsdURL12 != null) {
            _sgp.addSchema(xsdURL12);
          }
        } catch (GrammarException e) {
          _LOGGER.log(Level.SEVERE, "Problem Registering schema at " +
                _XSD_LOCATION_1_2 , e);
        }
      }
      return _sgp;
    }
  }
  
  private GrammarProvider getJsf10DTDGrammarProvider() {
    synchronized (_providerLock) {
      if (_dgpJsf10 == null) {
        _dgpJsf10 = new SimpleGrammarProvider();
        DtdGrammar grammar = null;
        try {
          grammar =
              DtdRegistry.getGrammarDefinition("http://java.sun.com/JSF/Configuration",
                                               "faces-config",
                                               "http://java.sun.com/dtd/web-facesconfig_1_0.dtd");
        } catch (IOException e) {
          _LOGGER.log(Level.SEVERE, "IOException getting Grammar Definition",
                        e);
        }
        try {
          _dgpJsf10.addGrammar(grammar);
        } catch (GrammarException e) {
          _LOGGER.log(Level.SEVERE, "GrammarException getting Grammar Definition",
                        e);
        }
      }
      return _dgpJsf10;
    }
  }
  
  private GrammarProvider getJsf11DTDGrammarProvider() {
    synchronized (_providerLock) {
      if (_dgpJsf11 == null) {
        _dgpJsf11 = new SimpleGrammarProvider();
        DtdGrammar grammar = null;
        try {
          grammar =
              DtdRegistry.getGrammarDefinition("http://java.sun.com/JSF/Configuration",
                                               "faces-config",
                                               "http://java.sun.com/dtd/web-facesconfig_1_1.dtd");
        } catch (IOException e) {
          _LOGGER.log(Level.SEVERE, "IOException getting Grammar Definition",
                        e);
        }
        try {
          _dgpJsf11.addGrammar(grammar);
        } catch (GrammarException e) {
          _LOGGER.log(Level.SEVERE, "GrammarException getting Grammar Definition",
                        e);
        }
      }
      return _dgpJsf11;
    }
  }
  
  /**
   * Augments the superclass' list of URLs with an URL for a document which records extra indexing
   * metadata about the Faces Config content model.
   *
   * @return a list of URLs
   */
  @Override
  public List<URL> getIndexingMetadataURLS() {
    // The Faces dependency metadata URL is placed ahead of the superclass' URLs.
    List<URL> indexingMetadataURLs = new LinkedList<URL>();
    indexingMetadataURLs.add(FacesConfigComparator.class.getResource("FacesConfigDependencyMetadata.xml"));
    indexingMetadataURLs.addAll(super.getIndexingMetadataURLS());
    return indexingMetadataURLs;
  }

  /**
   * Gets an indexing metadata mapper which can map the Faces DTD namespace to the JavaEE namespace.
   *
   * @return an indexing metadata mapper
   */
  @Override
  public IndexingMetadataMapper getIndexingMetadataMapper() {
    return new FacesNamespaceChangingIndexingMetadataMapper();
  }

  /**
   * Wraps the superclass' IndexingProvider in an ExtraDataIndexingProvider.
   *
   * @return an extra info indexing provider
   */
  @Override
  protected IndexingProvider createIndexingProviderImpl() {
    return new ExtraDataIndexingProvider(super.createIndexingProviderImpl());
  }


  /**
   *
   * @return the browseable path for this node
   */
  public String getBrowseablePath() {
    // Fallback order is the delegate, then the first selected from-view-id or to-view-id, then the
    // first welcome file. The result is never null: it is an empty string when nothing matches.
    String path = null;
    if (_delegateBrowseablePath != null) {
      path = _delegateBrowseablePath.getBrowseablePath();
    }
    if (path == null) {
      // try to find the selected node.
      Context ideContext = Context.newIdeContext();
      ideContext.setNode(this);
      JDevXmlContext xmlContext = getXmlContext(ideContext);
      XmlModel model = xmlContext.getModel();
      // The read lock is held for the whole selection walk and released in finally, even if a node
      // access throws.
      model.acquireReadLock();
      try {
        Selection selection = model.getSelection();
        for (Iterator it = selection.getSelectedNodes(); it.hasNext(); ) {
          Node node = (Node)it.next();
          XmlKey nodeKey = model.getNodeXmlKey(node);
          // Only selected nodes that have a metadata key are considered.
          if (nodeKey != null) {
            String localName = DomUtils.getLocalName(node);
            if ("from-view-id".equals(localName) ||
                "to-view-id".equals(localName)) {
              String nodeValue = node.getTextContent();
              // Values containing '*' are skipped because they are navigation patterns and do not
              // name a single page.
              if (nodeValue != null && nodeValue.length() > 0 && nodeValue.indexOf("*") < 0 ) {
                path = nodeValue;
                break;
              }
            }
          }
        }
      } finally {
        model.releaseReadLock();
      }
    }
    if (path == null) {
      // See if there is a welcome file listed in the webapp descriptor
      WebAppNode webAppNode = WebAppNode.findInElement(Ide.getActiveProject());
      if (webAppNode != null) {
        try {
          WebApp webApp = webAppNode.getWebApp();
          WelcomeFileList welcomeFileList = webApp.getWelcomeFileList();
          if (welcomeFileList != null) {
            ElementList welcomeFiles = welcomeFileList.getWelcomeFiles();
            if (welcomeFiles.size() > 0) {
              path = (String)welcomeFiles.get(0);
            }
          }
        } catch (IOException ioe) {
          //ignore
        }
      }
    }
    if (path != null) {
      URL htmlRootDirectory = J2eeSettings.getInstance(Ide.getActiveProject()).getHtmlRootDirectory();
      URL nodePath = URLFactory.newURL(htmlRootDirectory, path);
      boolean exists = URLFileSystem.exists(nodePath);
      oracle.ide.model.Node sourceNode = NodeFactory.find(nodePath);
      // A node is created only for a file that exists. Creation failures are ignored, and the path
      // stays as the raw text value.
      if (sourceNode == null && exists) {
        try {
          sourceNode = NodeFactory.findOrCreate(nodePath);
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }
      }
      // If no node is found, or it is not a BrowseablePath, the unresolved path relative to the
      // HTML root is returned.
      if (sourceNode != null &&  sourceNode instanceof BrowseablePath) {
        path = ((BrowseablePath)sourceNode).getBrowseablePath();
      }
    }
    if (path == null) {
      path = "";
    }
    return path;
  }

  /**
   * Returns the number of "browseable paths" associated with the subject.
   * The path that can be used to launch a browser.
   * Note that the underlying browser may not be able to handle all kinds of
   * paths.
   * @return the number of paths defined for this subject.
   */
  public int getBrowseablePathCount() {
    return getBrowseablePaths().size();
  }

  /**
   * Returns a displayable labelled with the browseable path at the given index.
   *
   * @param index
   * @return the displayable for that path
   */
  public Displayable getDisplayable(int index) {
    return new BrowseablePathDisplayable(
        (String) getBrowseablePaths().get(index));
  }

  /**
   * Returns one of the paths -- an URL  -- associated with the subject.
   * For most cases a single path will be defined, and the value passed in
   * the <tt>index</tt> parameter will be 0. This method is included to cover
   * the rare cases where an artifact maps to multiple paths in the URL
   * namespace.
   *
   * @param index
   * @return path
   */
  public String getBrowseablePath(int index) {
    return (String) getBrowseablePaths().get(index);
  }


  private static class BrowseablePathDisplayable extends DefaultDisplayable {
    private final String m_Label;

    public BrowseablePathDisplayable(String label) {
      super();
      m_Label = label;
    }

    public String getShortLabel() {
      return m_Label;
    }
  }

  /**
   * A browseable path is one that can be used to launch a browser.
   * Note that the underlying browser may not be able to handle all kinds of
   * paths.
   * @return the list of browseable paths, empty if there is none
   */
  private List getBrowseablePaths() {
    // The list holds zero or one entry, so the only valid index is 0. Each call recomputes the
    // path, so the count and a later lookup can differ if the selection changes in between.
    String p = getBrowseablePath();
    if (p == null || p.equals("")) {
      return Collections.EMPTY_LIST;
    }
    ArrayList retval = new ArrayList();
    retval.add(p);
    return retval;
  }

  public FacesConfig getFacesConfig(Project project) {
    Context ideContext = new Context(null, null, project, this);
    return new ReadWriteFacesConfigImpl(getXmlContext(ideContext).getModel());
  }

  /**
   * Returns the icon associated with this faces config node in the project
   * navigator.
   *
   * @return the icon associated with this node
   */
  public Icon getIcon() {
    return getFacesConfigNodeIcon();
  }
  
  @Override
  public void markDirty(boolean b) {
    super.markDirty(b);
    _markCompositeDirty(b);  // Sets composite bit dirty as well
  }
  
  public static void initialize(FacesConfigNode node) {
    node.initalize();
  }

  /**
   * Returns the default icon associated with this kind of node in the project
   * navigator.
   *
   * @return the default icon for faces config nodes.
   */
  public static final Icon getFacesConfigNodeIcon() {
    // Built on first call and then reused for all nodes.
    if (_icon == null) {
      Image image =
          ImageUtils.getImageResource(FacesConfigNode.class, _ICON);
      _icon = new ImageIcon(image);
    }
    return _icon;
  }
  
  @Override
  public DocumentScannerFactory getDocumentScannerFactory(Context context,
                                                          JDevXmlContext xmlContext) {
    return new DocumentScannerFactory() {
        public DocumentScanner createDocumentScanner() {
          return new FacesConfigDocumentScanner();
        }
      };
  }

  public void initalize()  {

    // Only an empty buffer receives the template, so existing content is never overwritten.
    if (!hasEmptyTextBuffer())
      return;
    StringBuffer output = new StringBuffer(1024);
    String encoding = IdeUtil.getIdeIanaEncoding();

    //xml header
    output.append("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");

    // insert Doctype 
    if (_webappVersion == WebAppUtils.WEBAPP_25
        || _webappVersion == -1) {
      // schema based JSF 1.2 document in the javaee namespace
      output.append("<faces-config version=\"1.2\" xmlns=\"");
      output.append("http://java.sun.com/xml/ns/javaee");
      output.append("\">\n\n");
      output.append("</faces-config>");
    } else {      
      output.append("<!DOCTYPE faces-config PUBLIC\n");
      String subset = getDtdSubsetString();
      if (_webappVersion == WebAppUtils.WEBAPP_24) {
        output.append("  \"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN\"\n");
        output.append("  \"" + "http://java.sun.com/dtd/web-facesconfig_1_1.dtd"
                        + "\"");
      } else {
        output.append("  \"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN\"\n");
        output.append("  \"" + "http://java.sun.com/dtd/web-facesconfig_1_0.dtd"
                          + "\"");
      }
      // A non-null subset from a subclass becomes the internal DTD subset between brackets. Null
      // ends the doctype with a bare '>'.
      if (subset != null) {
        output.append("[\n");
        output.append(subset);
        output.append("\n]>\n");
      } else {
        output.append(">\n");
      }
      output.append("<faces-config xmlns=\"" + "http://java.sun.com/JSF/Configuration" +
                    "\">\n\n");
      output.append("</faces-config>");
    }
    
    TextBuffer textBuffer = null;
    try
    {
      textBuffer = acquireTextBuffer();
      String outputString = output.toString();
      char[] outputChars = outputString.toCharArray();
      textBuffer.insert(0, outputChars);
    }
    finally
    {
      // Releases only if acquisition succeeded, keeping acquire and release paired.
      if (textBuffer != null)
        releaseTextBuffer();
    }
  }

  protected String getDtdSubsetString() {
    return null;
  }

  /**
   * Static setting read by every later initalize call on any node, so it must be set before
   * initialization.
   */
  public static void setWebappVersion(int webappVersion) {
    FacesConfigNode._webappVersion = webappVersion;
  }

  @Override
  public boolean supportsXmlContextAction(Action a) {
    Object cmd = a.getValue(Action.ACTION_COMMAND_KEY);
    // Disables the convert and surround node actions for this file type. All other actions stay
    // allowed.
    return !("convertNode".equals(cmd) ||
             "surroundNode".equals(cmd));
  }

  @Override
  protected void registerViewFactories(JDevXmlContext context) {
    context.registerViewFactory(FacesConfigViewFactory.getInstance());
  }

  @Override
  protected void registerGuiFactories(JDevXmlContext context) {
    context.registerGuiFactory(FacesConfigGuiFactory.getInstance());
  }

  /**
   * Creates a MetadataProvider for this context. The MetadataProvider provides
   * metadata about kinds of nodes supported in this context. The base
   * MetadataProvider is looked up in the registry and wrapped so that it
   * can handle the old Faces namespace.
   *
   * @param context the JDevXmlContext for which we are creating the
   * MetadataProvider
   * @param isSourceModel a flag to tell whether this is the main (source)
   * model whose context is being instantiated (true), or an 'alternate' model
   * (false)
   *
   * @return the metadata provider for this faces config file
   */
  @Override
  protected MetadataProvider createMetadataProvider(JDevXmlContext context,
                                                    boolean isSourceModel) {
    // The registered Faces metadata is wrapped so that content in the old JSF namespace maps onto
    // it.
    MetadataProvider base =
      MetadataRegistry.getInstance().getMetadataProvider("FACES_CONFIG_METADATA");
    // TODO - should we be caching this one ?
    return new FacesNamespaceChangingMetadataProvider(base);
  }

  /**
   * Creates a new model instance associated with this context.
   *
   * @return the model for the Faces config
   */
  @Override
  protected XmlModel createXmlModel(JDevXmlContext context,
                                    MetadataProvider metaDataProvider) {
    final XmlModel facesConfigModel = new FacesConfigModel(metaDataProvider);
    // The listener is attached at creation so grammar selection follows every DOM change.
    facesConfigModel.addModelListener(new FacesConfigModelListener());
    return facesConfigModel;
  }

  /**
   * Helper class to adjust the grammar proxy appropriately for JSF 1 nodes
   * that may be in a 1.0 or 1.1 namespace
   */
  private class FacesConfigModelListener extends XmlModelAdapter {
    /**
     * Called when there are changes to the underlying model
     * @param event
     */
    public void modelChanged(XmlModelEvent event) {
      if (event.isDomTreeChanged()) {
        // With no document or no root element, the current provider is kept.
        GrammarProvider newProvider = _currentProvider;
        Document doc = event.getModel().getDocument();
        if (doc != null) {
          Element element = doc.getDocumentElement();
          if (element != null) {
            //are we using a DTD provider or the schema provider ?
            if ("http://java.sun.com/JSF/Configuration".equals(element.getNamespaceURI())) {
              // figure out if we are consistent with our namespace and DTD or not
              DocumentType type = doc.getDoctype();
              // Only the 1.0 public ID selects the 1.0 DTD. A missing doctype or any other public
              // ID falls back to the 1.1 DTD.
              if ((type != null) &&
                  ("-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN".
                  equals(type.getPublicId()))) {
                newProvider = getJsf10DTDGrammarProvider();
              } else {
                newProvider = getJsf11DTDGrammarProvider();
              }
            } else {
              newProvider = getSchemaGrammarProvider();
            }
          }
        }
        // The proxy handed out by createGrammarProvider keeps its identity. Only its underlying
        // provider is swapped, and only when the choice actually changes.
        if (_currentProvider != newProvider) {
          _currentProvider = newProvider;
          _grammarProxy.changeUnderlyingGrammarProvider(newProvider);
        }
      }
    }

    /**
     * Fired when a listener is attached to the model
     * @param event
     */
    public void listenerAttached(XmlModelEvent event) {
      // inherit behaviour of the modelChanged method
      modelChanged(event);
    }

    /**
     * Fired when a listener is detatched from the model
     * @param event
     */
    public void listenerDetached(XmlModelEvent event) {
      // inherit behaviour of the modelChanged method
      modelChanged(event);
    }
  }

  private void _markCompositeDirty(boolean dirty) {
    Attributes attributes = getAttributes();
    // Returns early when the bit already matches, so no change event is fired for a no-op.
    if (dirty == attributes.isSet(ElementAttributes.DIRTY_COMPOSITE)) {
      return;
    }
    // The copy is taken before mutation so listeners receive the prior attribute state.
    Attributes oldAttributes = attributes.duplicate();
    if (dirty) {
      attributes.set(ElementAttributes.DIRTY_COMPOSITE);
    } else {
      attributes.unset(ElementAttributes.DIRTY_COMPOSITE);
    }
    UpdateMessage.fireAttributeChanged(this, oldAttributes);
  }

    // Webapp version used to choose the format of a newly created document.
    private static int _webappVersion = -1;

    private static BrowseablePath _delegateBrowseablePath = null;
    private static String _providerLock =
      "FacesConfigNode grammar provider lock";
    private static SchemaGrammarProvider _sgp = null;
    private static SimpleGrammarProvider _dgpJsf10 = null;
    private static SimpleGrammarProvider _dgpJsf11 = null;
    private GrammarProvider _currentProvider;
    private GrammarProviderProxy _grammarProxy;

    private static final Logger _LOGGER =
      Logger.getLogger(FacesConfigNode.class.getName());
    private static final String _FACES_CONFIG_MODEL_BUNDLE =
      "oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle";
    private static final String _ICON =
      "/oracle/jdevimpl/icons/images/j2ee/webdiagram.png";
    private static Icon _icon = null;

  private class FacesConfigModel extends XmlModel {
    public FacesConfigModel(MetadataProvider metaDataProvider) {
      super(metaDataProvider);
    }

    @Override
    public DomPosition findValidInsertionPosition(XmlKey keyToInsert,
                                                  Node nodeToInsert,
                                                  DomPosition requestedPosition,
                                                  XmlKey containerKey) {
      return super.findValidInsertionPosition(keyToInsert, nodeToInsert,
                                              requestedPosition, containerKey);
    }

    @Override
    protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider) {
      MetadataEvaluator evaluator = new XmlMetadataEvaluator(provider,
                                                             getContext().getGrammarProvider(),
                                                             getContext().getGrammarResolver(),
                                                             this);
      return new FacesConfigMetadataResolver(evaluator, this);
    }

    @Override
    protected ResourceBundle createBundle() throws MissingResourceException {
     ResourceBundle fcBundle = null;
     ResourceBundle xmlBundle = null;

     try {
       fcBundle = createBundle(_FACES_CONFIG_MODEL_BUNDLE);
     }
     catch (MissingResourceException e) {
       getLogger().severe("faces config model resource bundle:" + _FACES_CONFIG_MODEL_BUNDLE + " Not found.");
     }

     try {
       xmlBundle = super.createBundle();
     }
     catch (MissingResourceException e) {
       getLogger().severe("No XML model resource bundle found");
     }

     // One of these should not be null.
     if (fcBundle == null && xmlBundle == null) {
       return null;
     }

     return new PaternalResourceBundle(new ResourceBundle[] {fcBundle, xmlBundle});
    }

    @Override
    protected WhitespaceHandler createWhitespaceHandler() {
      return SimpleCollapseWhitespaceHandler.getSimpleCollapseWhitespaceHandler();
    }
  }
  private class FacesConfigDocumentScanner extends XmlDocumentScanner {
    private boolean _seenFirstElement = false;

    protected void addBuiltInNamespaceDeclarations(NamespaceDeclarations
                                                   namespaceDecls) {
      super.addBuiltInNamespaceDeclarations(namespaceDecls);
      // Registers the old JSF namespace alongside the built-in declarations, so it is known to the
      // scanner when it resolves names.
      namespaceDecls.addNamespaceDeclaration(OLD_NAMESPACE_DECLARATION);
    }

    /**
     * The flag is reset at the start and end of every scan, so a rescan of the same buffer treats
     * its root element as first again.
     */
    protected void initializeScannerState() {
      super.initializeScannerState();
      _seenFirstElement = false;
    }

    protected void cleanupScannerState() {
      super.cleanupScannerState();
      _seenFirstElement = false;
    }

    protected void postProcessElement(ResolvedName elementName,
                                      ElementDeclaration elementDecl,
                                      NamespaceDeclarations namespaceDecls) {
      super.postProcessElement(elementName, elementDecl, namespaceDecls);
      // If the first element contains no xmlns attribute, add one so that
      // xmlns will get inherited by children elements. Check and see if
      // xmlns is already present because different namespace rules apply for
      // DTD and XSD models.
      if (!_seenFirstElement) {
        // The flag is set before the start-tag check, so only the first element declaration the
        // scanner reports is ever examined, even if it is not a start tag.
        _seenFirstElement = true;
        if (elementDecl.isStartTag()) {
          boolean seenXmlnsAttribute = false;
          AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();
          int numAttrs = attributes.getLength();
          for (int i = 0; i < numAttrs; i++) {
            ResolvedName attrName = attributes.getResolvedName(i);
            String namespace = attrName.getNamespace();
            String localName = attrName.getLocalName();
            // Only an unprefixed xmlns declaration counts. A prefixed namespace declaration on the
            // root still leads to a synthetic default namespace.
            if ("http://www.w3.org/2000/xmlns/".equals(namespace) &&
                "xmlns".equals(localName)) {
              seenXmlnsAttribute = true;
              break;
            }
          }
          if (!seenXmlnsAttribute) {
            ElementLocator elementLocator = elementDecl.getElementLocator();
            Locator startTagLocator = elementLocator.getStartTagLocator();
            Locator slashLocator = elementLocator.getSlashLocator();

            int fakeAttrPosition;
            // For a self-closing tag such as <faces-config/>, the attribute goes before the slash.
            if (elementLocator.getSlashLocator() != null) {
              fakeAttrPosition = slashLocator.getStartOffset();
            } else {
              // Normally we will insert fake attribute at end of
              // the start tag. However, if the tag is not complete
              // because the user is in the middle of typing the tag,
              // do not insert at the very end of the start tag or else
              // we will mess up the scanner because we will confuse its
              // parser.

              fakeAttrPosition = startTagLocator.getEndOffset();
              // For a complete start tag the offset is stepped back by one so the synthetic
              // attribute lands before the closing '>'. For an incomplete tag, or an empty locator
              // range, the end offset is used unchanged.
              if ((startTagLocator.getStartOffset() < fakeAttrPosition) &&
                  elementLocator.isStartTagComplete()) {
                fakeAttrPosition--;
              }
            }

            // The xmlns name is resolved against the namespace declarations in effect for this
            // element.
            ResolvedName xmlnsAttrName = new ResolvedName("xmlns", namespaceDecls, true);

            AttributeLocator attrLocator =
                  getManager().createUnspecifiedAttributeLocator(fakeAttrPosition);
            // The first element gets a synthetic default namespace of the old JSF namespace, so a
            // document with no xmlns (the DTD form) still resolves faces-config and its children
            // into a namespace that the metadata and grammar lookups handle.
            attributes.addAttributeDeclaration(xmlnsAttrName, "http://java.sun.com/JSF/Configuration", attrLocator);
          }
          // Only do this for the first element.
          return;
        }
      }
    }
  }
}
