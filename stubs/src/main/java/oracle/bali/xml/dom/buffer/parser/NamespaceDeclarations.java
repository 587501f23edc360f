// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations.
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * The namespace declarations in scope at an element: its own, then those of
 * the enclosing scope.
 */
public class NamespaceDeclarations
{
  private final NamespaceDeclarations _parent;
  private final List<NamespaceDeclaration> _declarations = new ArrayList<NamespaceDeclaration>();

  public NamespaceDeclarations(NamespaceDeclarations parent)
  {
    _parent = parent;
  }

  public NamespaceDeclarations()
  {
    this(null);
  }

  public void addNamespaceDeclaration(NamespaceDeclaration declaration)
  {
    _declarations.add(declaration);
  }

  public NamespaceDeclarations getParent()
  {
    return _parent;
  }

  /**
   * The namespace bound to the prefix ("" for the default namespace), or
   * null; an empty namespace (an undeclaration) is null too.
   */
  public String lookupNamespace(String prefix)
  {
    for (NamespaceDeclarations s = this; s != null; s = s._parent)
    {
      for (int i = s._declarations.size() - 1; i >= 0; i--)
      {
        NamespaceDeclaration d = s._declarations.get(i);
        if (prefix.equals(d.getPrefix()))
          return d.getNamespace() == null || d.getNamespace().isEmpty() ? null : d.getNamespace();
      }
    }
    return null;
  }
}
