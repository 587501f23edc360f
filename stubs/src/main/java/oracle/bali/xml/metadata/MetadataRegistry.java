// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataRegistry.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

/**
 * The metadata providers registered by id.
 */
public class MetadataRegistry
{
  private MetadataRegistry()
  {
  }

  public static MetadataRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** A provider without entries, the base of the registered ones. */
  public MetadataProvider getBaseMetadataProvider()
  {
    return _BASE;
  }

  public synchronized MetadataProvider getMetadataProvider(String id)
  {
    return _providers.get(id);
  }

  public synchronized void registerMetadataProvider(String id, MetadataProvider provider)
  {
    _providers.put(id, provider);
  }

  private static final class EmptyProvider implements MetadataProvider
  {
    public Object getFunction(String prefix, String localName)
    {
      return null;
    }

    public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName name)
    {
      return Collections.emptyList();
    }

    public Map getMetadata(Object key)
    {
      return Collections.emptyMap();
    }

    public Object getMetadataItem(Object key, Object item)
    {
      return null;
    }

    public Collection getPseudoXmlKeys(Object key)
    {
      return Collections.emptyList();
    }
  }

  private static final MetadataRegistry _INSTANCE = new MetadataRegistry();
  private static final MetadataProvider _BASE = new EmptyProvider();
  private final Map<String, MetadataProvider> _providers = new HashMap<String, MetadataProvider>();
}
