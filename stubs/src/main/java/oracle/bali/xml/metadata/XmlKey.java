// Stands in for JDeveloper's class oracle.bali.xml.metadata.XmlKey.
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * Names a kind of XML node for metadata: an element by its path of qualified
 * names from the root (node type Node.ELEMENT_NODE), an attribute by its
 * element's path and its own name (Node.ATTRIBUTE_NODE), or a whole namespace
 * (node type NAMESPACE_KEY = 0).
 */
public interface XmlKey
{
  /** The node type of a key that names a namespace. */
  short NAMESPACE_KEY = 0;

  /** The attribute's name; null unless this is an attribute key. */
  QualifiedName getAttributeQName();

  /** The last element of the path; null for a namespace key. */
  QualifiedName getElementQName();

  /** The local name of the attribute, or else of the element; null for a namespace key. */
  String getLocalName();

  /** The namespace of the attribute, or else of the element, or the namespace named. */
  String getNamespace();

  short getNodeType();

  /** The element path from the root (for an attribute: of its element); empty for a namespace key. */
  List<QualifiedName> getElementPath();

  /**
   * The key of the element that holds this one: an attribute's element, an
   * element's parent; null for a root element and a namespace key.
   */
  XmlKey getParentKey();
}
