// Stands in for JDeveloper's class oracle.bali.xml.metadata.structured.StructuredMetadataBean.
package oracle.bali.xml.metadata.structured;

import java.util.Map;

/**
 * A named piece of structured (namespace-wide) metadata: its properties.
 */
public class StructuredMetadataBean
{
  public StructuredMetadataBean(String name, Map<String, Object> properties)
  {
    _name = name;
    _properties = properties;
  }

  public String getName()
  {
    return _name;
  }

  public Map<String, Object> getProperties()
  {
    return _properties;
  }

  private final String _name;
  private final Map<String, Object> _properties;
}
