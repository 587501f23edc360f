// Stands in for JDeveloper's class oracle.bali.xml.grammar.proxy.GrammarProviderProxy.
package oracle.bali.xml.grammar.proxy;

import oracle.bali.xml.grammar.GrammarProvider;

public class GrammarProviderProxy implements GrammarProvider
{
  public GrammarProviderProxy()
  {
  }

  public GrammarProviderProxy(GrammarProvider p0)
  {
  }

  public void changeUnderlyingGrammarProvider(GrammarProvider p0)
  {
  }
}
