// Stands in for JDeveloper's class oracle.bali.xml.addin.XMLSourceNode.
package oracle.bali.xml.addin;

import java.net.URL;
import java.util.List;
import javax.swing.Action;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.indexing.IndexingMetadataMapper;
import oracle.bali.xml.indexing.IndexingProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.javatools.buffer.TextBuffer;

public class XMLSourceNode extends oracle.ide.model.TextNode
{
  public XMLSourceNode()
  {
  }

  public static final int XML_CONTEXT_CREATED = 100;

  public static JDevXmlContext getXmlContext(Context p0)
  {
    return null;
  }

  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext)
  {
    return null;
  }

  protected IndexingProvider createIndexingProviderImpl()
  {
    return null;
  }

  protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel)
  {
    return null;
  }

  protected XmlModel createXmlModel(JDevXmlContext context, MetadataProvider metaDataProvider)
  {
    return null;
  }

  public DocumentScannerFactory getDocumentScannerFactory(Context context, JDevXmlContext xmlContext)
  {
    return null;
  }

  public IndexingMetadataMapper getIndexingMetadataMapper()
  {
    return null;
  }

  public List<URL> getIndexingMetadataURLS()
  {
    return null;
  }

  protected void registerGuiFactories(JDevXmlContext context)
  {
  }

  protected void registerViewFactories(JDevXmlContext context)
  {
  }

  public boolean supportsXmlContextAction(Action a)
  {
    return false;
  }
}
