// Stands in for JDeveloper's class oracle.bali.xml.grammar.ElementDef.
package oracle.bali.xml.grammar;

public class ElementDef
{
  public ElementDef()
  {
  }

  public ElementDef getElementDefByName(String p0)
  {
    return null;
  }

  public Type getType()
  {
    return null;
  }
}
