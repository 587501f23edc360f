// Stands in for JDeveloper's class oracle.jdevimpl.webapp.metadata.LazyStandaloneMetadataProvider.
package oracle.jdevimpl.webapp.metadata;

import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public class LazyStandaloneMetadataProvider implements MetadataProvider
{
  public LazyStandaloneMetadataProvider()
  {
  }

  public LazyStandaloneMetadataProvider(URL p0, MetadataProvider p1)
  {
  }

  public Object getFunction(String p0, String p1)
  {
    return null;
  }

  public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName p0)
  {
    return null;
  }

  public Map getMetadata(Object p0)
  {
    return null;
  }

  public Object getMetadataItem(Object p0, Object p1)
  {
    return null;
  }

  public Collection getPseudoXmlKeys(Object p0)
  {
    return null;
  }
}
