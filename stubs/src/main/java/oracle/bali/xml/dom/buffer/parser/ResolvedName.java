// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.ResolvedName.
package oracle.bali.xml.dom.buffer.parser;

/**
 * A qualified name of the source with its namespace resolved against the
 * declarations in scope. Namespace declarations (xmlns, xmlns:p) are in the
 * namespace http://www.w3.org/2000/xmlns/ with the local name "xmlns" or p;
 * unprefixed attributes are in no namespace.
 */
public class ResolvedName
{
  public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";
  public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

  private final String _qualifiedName;
  private final String _localName;
  private final String _namespace;

  public ResolvedName(String qualifiedName, NamespaceDeclarations declarations, boolean isAttribute)
  {
    _qualifiedName = qualifiedName;
    int colon = qualifiedName.indexOf(':');
    String prefix = colon < 0 ? null : qualifiedName.substring(0, colon);
    _localName = colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1);
    if (isAttribute && ("xmlns".equals(qualifiedName) || "xmlns".equals(prefix)))
      _namespace = XMLNS_NAMESPACE;
    else if ("xml".equals(prefix))
      _namespace = XML_NAMESPACE;
    else if (prefix == null && isAttribute)
      _namespace = null;
    else
      _namespace = declarations == null ? null : declarations.lookupNamespace(prefix == null ? "" : prefix);
  }

  public String getQualifiedName()
  {
    return _qualifiedName;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  @Override
  public String toString()
  {
    return _namespace == null ? _localName : "{" + _namespace + "}" + _localName;
  }
}
