// Stands in for JDeveloper's class oracle.bali.xml.grammar.SimpleGrammarProvider.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.List;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

/**
 * A grammar provider over a list of DTD grammars.
 */
public class SimpleGrammarProvider implements GrammarProvider
{
  public SimpleGrammarProvider()
  {
  }

  public void addGrammar(DtdGrammar grammar) throws GrammarException
  {
    if (grammar == null)
      throw new GrammarException("no grammar", null);
    _grammars.add(grammar);
  }

  public ElementDef getElementDef(QualifiedName name)
  {
    for (DtdGrammar grammar : _grammars)
    {
      ElementDef def = grammar.getElementDef(name.getNamespace(), name.getName());
      if (def != null)
        return def;
    }
    return null;
  }

  private final List<DtdGrammar> _grammars = new ArrayList<DtdGrammar>();
}
