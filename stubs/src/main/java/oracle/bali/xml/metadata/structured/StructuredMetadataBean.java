// Stands in for JDeveloper's class oracle.bali.xml.metadata.structured.StructuredMetadataBean.
package oracle.bali.xml.metadata.structured;

public class StructuredMetadataBean
{
  public StructuredMetadataBean()
  {
  }
}
