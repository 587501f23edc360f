// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingProvider.
package oracle.bali.xml.indexing;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Tells which values of a document type are indexed: the indexing factories
 * that apply to an element (or attribute). {@link #load} reads them from
 * indexing metadata files:
 * <pre>
 * &lt;indexing namespace="ns">
 *   &lt;index element="local-name" [attribute="name"] type="index type" [declaration="true"]/>
 * &lt;/indexing>
 * </pre>
 */
public class IndexingProvider
{
  /**
   * @param mapper an IndexingMetadataMapper that maps the looked-up names to
   *   those of the factories, or null
   * @param factories the IndexingFactory list
   */
  public IndexingProvider(Object mapper, List factories)
  {
    _mapper = mapper instanceof IndexingMetadataMapper ? (IndexingMetadataMapper) mapper : null;
    _factories = new ArrayList<IndexingFactory>(factories);
  }

  /** A provider with the factories of the given indexing metadata files. */
  public static IndexingProvider load(List<URL> urls, IndexingMetadataMapper mapper)
  {
    List<IndexingFactory> factories = new ArrayList<IndexingFactory>();
    for (URL url : urls)
    {
      try (InputStream in = url.openStream())
      {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        NodeList list = root.getElementsByTagName("index");
        for (int i = 0; i < list.getLength(); i++)
        {
          Element e = (Element) list.item(i);
          String ns = e.hasAttribute("namespace") ? e.getAttribute("namespace") : root.getAttribute("namespace");
          factories.add(new IndexingFactory(QualifiedName.getQualifiedName(ns, e.getAttribute("element")),
                                            e.hasAttribute("attribute") ? QualifiedName.getQualifiedName(null, e.getAttribute("attribute")) : null,
                                            e.getAttribute("type"), Boolean.parseBoolean(e.getAttribute("declaration"))));
        }
      }
      catch (Exception e)
      {
        Logger.getLogger(IndexingProvider.class.getName()).log(Level.WARNING, "Cannot read indexing metadata " + url, e);
      }
    }
    return new IndexingProvider(mapper, factories);
  }

  /** Index entries held in a comment's text; none here. */
  public List<IndexingFactory.IndexEntry> getCommentIndexEntries(String data)
  {
    return Collections.emptyList();
  }

  /** The factories for an element's text (attribute null) or an attribute's value. */
  public List<IndexingFactory> getIndexingFactories(QualifiedName element, QualifiedName attribute, String value)
  {
    return getIndexingFactoriesImpl(element, attribute, value);
  }

  protected List<IndexingFactory> getIndexingFactoriesImpl(QualifiedName element, QualifiedName attribute, String value)
  {
    if (_mapper != null)
    {
      XmlKey key = attribute == null ? ImmutableXmlKey.createElementKey(element) :
        ImmutableXmlKey.createAttributeKey(element, attribute);
      XmlKey mapped = _mapper.getXmlKeyFor(key, false);
      if (mapped != null && mapped.getElementQName() != null)
        element = mapped.getElementQName();
    }
    List<IndexingFactory> list = new ArrayList<IndexingFactory>();
    for (IndexingFactory f : _factories)
    {
      if (f.getElementQName().equals(element) &&
          (f.getAttributeQName() == null ? attribute == null : f.getAttributeQName().equals(attribute)))
        list.add(f);
    }
    return list;
  }

  private final IndexingMetadataMapper _mapper;
  private final List<IndexingFactory> _factories;
}
