// Stands in for JDeveloper's class oracle.bali.xml.grammar.proxy.GrammarProviderProxy.
package oracle.bali.xml.grammar.proxy;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;

/**
 * A grammar provider that hands every question to an underlying provider,
 * which can be switched at any time.
 */
public class GrammarProviderProxy implements GrammarProvider
{
  public GrammarProviderProxy(GrammarProvider provider)
  {
    _provider = provider;
  }

  public void changeUnderlyingGrammarProvider(GrammarProvider provider)
  {
    _provider = provider;
  }

  public ElementDef getElementDef(QualifiedName name)
  {
    GrammarProvider provider = _provider;
    return provider == null ? null : provider.getElementDef(name);
  }

  private volatile GrammarProvider _provider;
}
