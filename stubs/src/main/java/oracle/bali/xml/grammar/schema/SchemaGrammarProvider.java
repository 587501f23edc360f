// Stands in for JDeveloper's class oracle.bali.xml.grammar.schema.SchemaGrammarProvider.
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;

public class SchemaGrammarProvider implements GrammarProvider
{
  public SchemaGrammarProvider()
  {
  }

  public void addSchema(URL p0) throws GrammarException
  {
  }
}
