// Stands in for JDeveloper's class oracle.bali.xml.grammar.SimpleGrammarProvider.
package oracle.bali.xml.grammar;

import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

public class SimpleGrammarProvider implements GrammarProvider
{
  public SimpleGrammarProvider()
  {
  }

  public void addGrammar(DtdGrammar p0) throws GrammarException
  {
  }
}
