// Stands in for JDeveloper's class oracle.bali.xml.addin.XMLSourceNode.
package oracle.bali.xml.addin;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.indexing.IndexingMetadataMapper;
import oracle.bali.xml.indexing.IndexingProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.UpdateMessage;

/**
 * A text node holding an XML document. Its JDevXmlContext (one per node) is
 * built through the node's hooks on first request and disposed when the node
 * is closed.
 */
public class XMLSourceNode extends oracle.ide.model.TextNode
{
  /** The id of the UpdateMessage sent to the node's observers when its XML context was made. */
  public static final int XML_CONTEXT_CREATED = 100;

  private JDevXmlContext _xmlContext;
  private IndexingProvider _indexingProvider;

  public XMLSourceNode()
  {
  }

  public XMLSourceNode(URL url)
  {
    super(url);
  }

  /**
   * The XML context of the context's node (an XMLSourceNode), made on first
   * request: grammar provider, metadata provider, model, view and GUI
   * factories come from the node's hooks, in that order; the node's
   * observers then get XML_CONTEXT_CREATED.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    XMLSourceNode node = (XMLSourceNode)context.getNode();
    JDevXmlContext xmlContext;
    synchronized (node)
    {
      if (node._xmlContext != null)
        return node._xmlContext;
      xmlContext = new JDevXmlContext(node, context);
      xmlContext.setGrammarProvider(node.createGrammarProvider(xmlContext));
      MetadataProvider metadata = node.createMetadataProvider(xmlContext, true);
      xmlContext.setMetadataProvider(metadata);
      XmlModel model = node.createXmlModel(xmlContext, metadata);
      model.setContext(xmlContext);
      node.registerViewFactories(xmlContext);
      node.registerGuiFactories(xmlContext);
      node._xmlContext = xmlContext;
    }
    node.notifyObservers(node, new UpdateMessage(XML_CONTEXT_CREATED, node));
    return xmlContext;
  }

  /**
   * Disposes the XML context (its lifecycle listeners hear of it), then
   * closes the node.
   */
  @Override
  public void close()
  {
    JDevXmlContext xmlContext;
    synchronized (this)
    {
      xmlContext = _xmlContext;
      _xmlContext = null;
    }
    if (xmlContext != null)
      xmlContext.dispose();
    super.close();
  }

  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext)
  {
    return null;
  }

  protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel)
  {
    return MetadataRegistry.getInstance().getBaseMetadataProvider();
  }

  protected XmlModel createXmlModel(JDevXmlContext context, MetadataProvider metaDataProvider)
  {
    return new XmlModel(metaDataProvider);
  }

  protected void registerViewFactories(JDevXmlContext context)
  {
  }

  protected void registerGuiFactories(JDevXmlContext context)
  {
  }

  /**
   * The factory of the scanner run over the text before it is parsed; this
   * one makes plain XmlDocumentScanners.
   */
  public DocumentScannerFactory getDocumentScannerFactory(Context context, JDevXmlContext xmlContext)
  {
    return new DocumentScannerFactory();
  }

  /** The node's indexing provider: createIndexingProviderImpl(), made once. */
  public synchronized IndexingProvider getIndexingProvider()
  {
    if (_indexingProvider == null)
      _indexingProvider = createIndexingProviderImpl();
    return _indexingProvider;
  }

  /**
   * A provider of the indexing factories read from getIndexingMetadataURLS(),
   * names mapped by getIndexingMetadataMapper().
   */
  protected IndexingProvider createIndexingProviderImpl()
  {
    return IndexingProvider.load(getIndexingMetadataURLS(), getIndexingMetadataMapper());
  }

  public List<URL> getIndexingMetadataURLS()
  {
    return new ArrayList<URL>();
  }

  public IndexingMetadataMapper getIndexingMetadataMapper()
  {
    return null;
  }

  /** Whether the XML editor's action applies to this node; all do. */
  public boolean supportsXmlContextAction(Action a)
  {
    return true;
  }
}
