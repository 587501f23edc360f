// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.ElementDeclaration.
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;

public class ElementDeclaration
{
  public ElementDeclaration()
  {
  }

  public AttributeDeclarations getAttributeDeclarations()
  {
    return null;
  }

  public ElementLocator getElementLocator()
  {
    return null;
  }

  public boolean isStartTag()
  {
    return false;
  }
}
