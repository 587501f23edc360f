// Stands in for JDeveloper's class oracle.jdeveloper.xml.dtd.grammar.DtdGrammar.
package oracle.jdeveloper.xml.dtd.grammar;

public class DtdGrammar
{
  public DtdGrammar()
  {
  }
}
