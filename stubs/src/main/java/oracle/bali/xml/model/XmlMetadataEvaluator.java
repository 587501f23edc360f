// Stands in for JDeveloper's class oracle.bali.xml.model.XmlMetadataEvaluator.
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

/**
 * The metadata evaluator of an XmlModel: the metadata provider together with
 * the grammar of the model's document.
 */
public class XmlMetadataEvaluator extends MetadataEvaluator
{
  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider grammarProvider, Object grammarResolver, XmlModel model)
  {
    super(provider);
    _grammarProvider = grammarProvider;
    _grammarResolver = grammarResolver;
    _model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public Object getGrammarResolver()
  {
    return _grammarResolver;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  private final GrammarProvider _grammarProvider;
  private final Object _grammarResolver;
  private final XmlModel _model;
}
