// Stands in for JDeveloper's class oracle.bali.xml.grammar.GrammarException.
package oracle.bali.xml.grammar;

public class GrammarException extends Exception
{
  public GrammarException()
  {
  }
}
