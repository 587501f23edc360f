// Stands in for JDeveloper's class oracle.bali.xml.grammar.GrammarException.
package oracle.bali.xml.grammar;

/**
 * A grammar could not be read.
 */
public class GrammarException extends Exception
{
  public GrammarException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
