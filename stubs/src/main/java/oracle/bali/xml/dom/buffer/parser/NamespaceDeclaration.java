// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration.
package oracle.bali.xml.dom.buffer.parser;

public class NamespaceDeclaration
{
  public NamespaceDeclaration()
  {
  }

  public NamespaceDeclaration(String p0, int p1)
  {
  }
}
