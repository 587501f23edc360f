// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations.
package oracle.bali.xml.dom.buffer.parser;

public class NamespaceDeclarations
{
  public NamespaceDeclarations()
  {
  }

  public void addNamespaceDeclaration(NamespaceDeclaration p0)
  {
  }
}
