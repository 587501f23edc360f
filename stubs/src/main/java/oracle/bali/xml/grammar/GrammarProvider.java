// Stands in for JDeveloper's class oracle.bali.xml.grammar.GrammarProvider.
package oracle.bali.xml.grammar;

public interface GrammarProvider
{
}
