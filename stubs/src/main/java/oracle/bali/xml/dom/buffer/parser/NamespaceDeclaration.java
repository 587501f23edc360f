// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration.
package oracle.bali.xml.dom.buffer.parser;

/**
 * A namespace declared at an offset of the source (-1: not in the source).
 * The prefix is "" for a default namespace declaration, and null for a
 * declaration that only makes a namespace known without binding a prefix.
 */
public class NamespaceDeclaration
{
  private final String _prefix;
  private final String _namespace;

  public NamespaceDeclaration(String prefix, String namespace, int offset)
  {
    _prefix = prefix;
    _namespace = namespace;
  }

  public NamespaceDeclaration(String namespace, int offset)
  {
    this(null, namespace, offset);
  }

  public String getPrefix()
  {
    return _prefix;
  }

  public String getNamespace()
  {
    return _namespace;
  }
}
