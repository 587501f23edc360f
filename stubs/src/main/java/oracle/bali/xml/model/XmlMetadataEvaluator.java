// Stands in for JDeveloper's class oracle.bali.xml.model.XmlMetadataEvaluator.
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator extends MetadataEvaluator
{
  public XmlMetadataEvaluator()
  {
  }

  public XmlMetadataEvaluator(MetadataProvider p0, GrammarProvider p1, Object p2, XmlModel p3)
  {
  }
}
