/*
 * Builds a DOM Document from SAX callbacks for the read-only faces-config model. startDTD records
 * the DOCTYPE before the root start tag, so the first startElement can create the document with
 * that doctype and its root element. Later elements are appended to _current; startElement moves
 * _current down to the new element and endElement moves it back to the parent. Character chunks
 * become separate text nodes, which endDocument merges.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.jdeveloper.faces.util.FacesConfigUtil;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * The SAX handler that reads a faces-config document for
 * ReadOnlyFacesConfigImpl: it builds the document's DOM (elements, text,
 * DOCTYPE); elements without a namespace go into the JSF namespace.
 */
public class FacesConfigHandler extends DefaultHandler2 {
  /** Read read-only faces configs with SAX rather than with a DOM parser. */
  public static boolean DEBUG_READONLYFACESCONFIG_SAXPARSER = false;

  /** The document read. */
  public Document getDocument() {
    // Null until the root element has started.
    return _document;
  }

  /**
   * Called only when the document has a DOCTYPE and the handler is registered as the lexical
   * handler; it always runs before the root start tag.
   */
  public void startDTD(String name, String publicId, String systemId)
    throws SAXException {
    _doctype = _getImplementation().createDocumentType(name, publicId, systemId);
  }

  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) throws SAXException {
    // A DTD-based file reports its elements with an empty URI, so <faces-config> lands in
    // JSF_NAMESPACE; a namespaced element keeps its URI and its qName prefix.
    String ns = uri == null || uri.length() == 0 ?
                FacesConfigUtil.JSF_NAMESPACE : uri;
    Element e;
    if (_document == null) {
      // A null _doctype, when there is no DOCTYPE, creates a document without one.
      _document = _getImplementation().createDocument(ns, qName, _doctype);
      e = _document.getDocumentElement();
    } else {
      e = _document.createElementNS(ns, qName);
      _current.appendChild(e);
    }
    for (int i = 0; i < attributes.getLength(); i++) {
      String attributeNs = attributes.getURI(i);
      // An empty attribute URI means no namespace, which setAttributeNS takes as null.
      e.setAttributeNS(attributeNs.length() == 0 ? null : attributeNs,
                       attributes.getQName(i), attributes.getValue(i));
    }
    _current = e;
  }

  public void endElement(String uri, String localName, String qName) {
    // After the root ends, _current is the Document itself.
    _current = _current.getParentNode();
  }

  public void characters(char[] ch, int start, int length) {
    if (_current != null) {
      // One text run may arrive in several chunks, each appended as its own text node.
      _current.appendChild(_document.createTextNode(new String(ch, start, length)));
    }
  }

  public void endDocument() {
    // Merges the adjacent text nodes that characters left behind.
    _document.normalize();
  }

  private DOMImplementation _getImplementation() throws SAXException {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                   .getDOMImplementation();
    } catch (ParserConfigurationException e) {
      // Wrapped so that the failure propagates out of parse as a SAX error.
      throw new SAXException(e);
    }
  }

  private Document _document;
  private DocumentType _doctype;
  private Node _current;
}
