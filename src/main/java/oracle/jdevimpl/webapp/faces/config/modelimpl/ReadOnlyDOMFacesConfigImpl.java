package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.util.FacesConfigUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A read-only faces config over a DOM read from a URL (a file: or jar:
 * URL, e.g. a META-INF/faces-config.xml of a library). Elements without a
 * namespace (DTD based documents) are read in the JSF namespace, as the
 * editor reads them.
 */
public class ReadOnlyDOMFacesConfigImpl extends AbstractFacesConfigImpl {
  protected ReadOnlyDOMFacesConfigImpl(Document document, URL url) {
    _document = document;
    _url = url;
    init();
  }

  /**
   * Reads the document at the URL (without loading its DTD); null if it
   * cannot be read.
   */
  public static FacesConfig create(URL url) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(false);
      factory.setFeature(LOAD_EXTERNAL_DTD, false);
      Document doc;
      try (InputStream in = openStream(url)) {
        doc = factory.newDocumentBuilder().parse(in, url.toString());
      }
      _toFacesNamespace(doc, doc.getDocumentElement());
      return new ReadOnlyDOMFacesConfigImpl(doc, url);
    } catch (Exception e) {
      _LOGGER.log(Level.WARNING, "Cannot read faces-config " + url, e);
      return null;
    }
  }

  /** The URL the model was read from. */
  public URL getURL() {
    return _url;
  }

  protected Document getDocument() {
    return _document;
  }

  /** Opens the URL without caching (so that a jar is not kept open). */
  static InputStream openStream(URL url) throws Exception {
    URLConnection connection = url.openConnection();
    connection.setUseCaches(false);
    return connection.getInputStream();
  }

  /** Moves the elements that have no namespace into the JSF namespace. */
  private static void _toFacesNamespace(Document doc, Node node) {
    if (node.getNodeType() == Node.ELEMENT_NODE &&
        node.getNamespaceURI() == null) {
      node = doc.renameNode(node, FacesConfigUtil.JSF_NAMESPACE,
                            node.getNodeName());
    }
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        _toFacesNamespace(doc, n);
      }
    }
  }

  static final String LOAD_EXTERNAL_DTD =
    "http://apache.org/xml/features/nonvalidating/load-external-dtd";

  private static final Logger _LOGGER =
    Logger.getLogger(ReadOnlyDOMFacesConfigImpl.class.getName());

  private final Document _document;
  private final URL _url;
}
