// Stands in for JDeveloper's class oracle.bali.xml.grammar.Type.
package oracle.bali.xml.grammar;

public class Type
{
  public Type()
  {
  }

  public int getVariety()
  {
    return 0;
  }
}
