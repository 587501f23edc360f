// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.ResolvedName.
package oracle.bali.xml.dom.buffer.parser;

public class ResolvedName
{
  public ResolvedName()
  {
  }

  public ResolvedName(String p0, NamespaceDeclarations p1, boolean p2)
  {
  }

  public String getLocalName()
  {
    return null;
  }

  public String getNamespace()
  {
    return null;
  }
}
