// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataEvaluator.
package oracle.bali.xml.metadata;

public class MetadataEvaluator
{
  public MetadataEvaluator()
  {
  }
}
