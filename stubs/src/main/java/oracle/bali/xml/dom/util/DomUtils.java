// Stands in for JDeveloper's class oracle.bali.xml.dom.util.DomUtils.
package oracle.bali.xml.dom.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Small DOM helpers.
 */
public class DomUtils
{
  private DomUtils()
  {
  }

  /**
   * Creates (does not insert) an element of the given namespace and local
   * name in the document of the given node (or the given document), holding
   * the given text when that is not null.
   */
  public static Node createNode(Node docOrNode, String namespace, String localName, String text)
  {
    Document doc = docOrNode instanceof Document ? (Document)docOrNode : docOrNode.getOwnerDocument();
    Element e = doc.createElementNS(namespace, localName);
    if (text != null)
      e.appendChild(doc.createTextNode(text));
    return e;
  }

  /**
   * The local name, or the node name of a node made without namespaces.
   */
  public static String getLocalName(Node node)
  {
    String name = node.getLocalName();
    return name != null ? name : node.getNodeName();
  }

  /**
   * The first child element with the given namespace and local name, or null.
   */
  public static Node getNamedChild(Node node, String namespace, String localName)
  {
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE && localName.equals(getLocalName(c)) &&
          (namespace == null ? c.getNamespaceURI() == null : namespace.equals(c.getNamespaceURI())))
        return c;
    }
    return null;
  }

  /**
   * The text of the node's text and CDATA children, trimmed; null when it
   * has none (the node value for other nodes than elements).
   */
  public static String getTextNodeValue(Node node)
  {
    if (node.getNodeType() != Node.ELEMENT_NODE)
      return node.getNodeValue();
    StringBuilder text = null;
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE)
        (text == null ? text = new StringBuilder() : text).append(c.getNodeValue());
    }
    return text == null ? null : text.toString().trim();
  }

  /**
   * Whether the node is part of its document's tree.
   */
  public static boolean isInDocumentHierarchy(Node node)
  {
    while (node != null)
    {
      if (node.getNodeType() == Node.DOCUMENT_NODE)
        return true;
      node = node.getNodeType() == Node.ATTRIBUTE_NODE ? ((Attr)node).getOwnerElement() : node.getParentNode();
    }
    return false;
  }

  /**
   * Whether node is the given ancestor or lies inside it.
   */
  public static boolean isNodeOrDescendant(Node node, Node ancestor)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      if (n == ancestor)
        return true;
    }
    return false;
  }
}
