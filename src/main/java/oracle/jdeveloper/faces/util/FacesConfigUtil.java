package oracle.jdeveloper.faces.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers on faces-config documents.
 */
public class FacesConfigUtil {
  /** The namespace of JSF 1.2 (schema based) documents. */
  public static final String JAVAEE_NAMESPACE = "http://java.sun.com/xml/ns/javaee";

  /** The namespace of JSF 1.0 and 1.1 (DTD based) documents. */
  public static final String JSF_NAMESPACE = "http://java.sun.com/JSF/Configuration";

  // Disallow instantiation:
  private FacesConfigUtil() {
    super();
  }

  /**
   * The namespace of the faces-config elements of the document: the
   * namespace of its document element. A document element without a
   * namespace (a DTD based document) is in the JSF namespace, as the editor
   * reads such documents; a document without a document element answers the
   * javaee namespace, the one of new documents.
   */
  public static String getFacesConfigNamespace(Document document) {
    Element root = document == null ? null : document.getDocumentElement();
    if (root == null) {
      return JAVAEE_NAMESPACE;
    }
    String ns = root.getNamespaceURI();
    return ns == null || ns.length() == 0 ? JSF_NAMESPACE : ns;
  }
}
