/*
 * Maps metadata keys in either of two faces XML namespaces onto the Java EE namespace, so a single
 * set of metadata serves both. Keys that need a change are rebuilt as new immutable keys; any
 * other key comes back as the same object.
 */
package oracle.jdevimpl.webapp.faces.config.metadata;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

/**
 * Utilities for canonicalizing metadata queries.
 */
final class FacesNamespaceChangingUtils
{
  /**
   * Only static members, so no instances are made.
   */
  private FacesNamespaceChangingUtils()
  {
  }

  /**
   * Canonicalize our key such that any reference to a faces namespace
   * is converted to the Java EE one.
   * This does not modify the original key.
   */
  public static XmlKey canonicalizeKey(XmlKey xmlKey)
  {
    short nodeType = xmlKey.getNodeType();
    // A namespace key is replaced as a whole.
    if (nodeType == XmlKey.NAMESPACE_KEY)
    {
      String ns = xmlKey.getNamespace();
      if (isFacesNamespace(ns))
      {
        return ImmutableXmlKey.createNamespaceKey(JSF_NS);
      }
    }
    else if (nodeType == Node.ELEMENT_NODE)
    {
      // Even a key already in the Java EE namespace is rebuilt here. The new key is made from the
      // element name alone, so it carries nothing else from the input key.
      QualifiedName lastQName = xmlKey.getElementQName();
      String ns = lastQName.getNamespace();
      if (isFacesNamespace(ns))
      {
        QualifiedName newName = QualifiedName.getQualifiedName(JSF_NS, lastQName.getName());
        return ImmutableXmlKey.createElementKey(newName);
      }
    }
    else if (nodeType == Node.ATTRIBUTE_NODE)
    {
      QualifiedName lastQName = xmlKey.getElementQName();
      // Without an element name there is nothing to remap, so the key is returned unchanged. Only
      // the owning element's namespace changes; the attribute name is kept as is.
      if (lastQName != null)
      {
        String ns = lastQName.getNamespace();
        if (isFacesNamespace(ns))
        {
          QualifiedName newName = QualifiedName.getQualifiedName(JSF_NS, lastQName.getName());
          return ImmutableXmlKey.createAttributeKey(newName, xmlKey.getAttributeQName());
        }
      }
    }
    return xmlKey;
  }

  /**
   * A null namespace gives false, because equals is called on the constants.
   */
  public static boolean isFacesNamespace(String namespace)
  {
    return JEE_NS.equals(namespace) ||
           OLD_NS.equals(namespace);
  }

  private static final String JEE_NS = "http://java.sun.com/xml/ns/javaee";
  private static final String OLD_NS = "http://java.sun.com/JSF/Configuration";
  private static final String JSF_NS = JEE_NS;
}
