// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataRegistry.
package oracle.bali.xml.metadata;

public class MetadataRegistry
{
  public MetadataRegistry()
  {
  }

  public static MetadataRegistry getInstance()
  {
    return null;
  }

  public MetadataProvider getBaseMetadataProvider()
  {
    return null;
  }

  public MetadataProvider getMetadataProvider(String p0)
  {
    return null;
  }

  public void registerMetadataProvider(String p0, MetadataProvider p1)
  {
  }
}
