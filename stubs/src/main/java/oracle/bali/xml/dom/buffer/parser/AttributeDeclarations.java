// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.AttributeDeclarations.
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;

public class AttributeDeclarations
{
  public AttributeDeclarations()
  {
  }

  public void addAttributeDeclaration(ResolvedName p0, String p1, AttributeLocator p2)
  {
  }

  public int getLength()
  {
    return 0;
  }

  public ResolvedName getResolvedName(int p0)
  {
    return null;
  }
}
