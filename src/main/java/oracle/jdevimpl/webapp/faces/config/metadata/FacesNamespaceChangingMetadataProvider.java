package oracle.jdevimpl.webapp.faces.config.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

/**
 * Wrapper MetadataProvider that canonicalizes the metadata keys for faces config.
 * This enables only one set of metadata that applies regardless of which faces
 * XML namespace is used.
 */
public class FacesNamespaceChangingMetadataProvider
  implements MetadataProvider
{
  /**
   * Keyed lookups reach the base with canonical keys, so one metadata set serves every faces
   * namespace.
   */
  public FacesNamespaceChangingMetadataProvider(
    MetadataProvider base)
  {
    _base = base;
  }

  /**
   * @return function object for specified function name
   */
  public Object getFunction(
    String prefix,
    String localName)
  {
    // Functions and global metadata pass through unchanged; their names are not canonicalized.
    return _base.getFunction(prefix, localName);
  }

  /**
   * Return a global (namespace-wide) metadata for the specified name.
   * <p>
   * 
   * @param globalItemName
   * @return null if no metadata found
   */
  public List<StructuredMetadataBean> getGlobalMetadata(
    QualifiedName globalItemName)
  {
    return _base.getGlobalMetadata(globalItemName);
  }

  /**
   * @return metadata for specified key
   */
  public Map getMetadata(
    Object key)
  {
    return _base.getMetadata(_canonicalizeKey(key));
  }

  /**
   * @return metadata item for given key and sub-key
   */
  public Object getMetadataItem(
    Object key,
    Object subkey)
  {
    return _base.getMetadataItem(_canonicalizeKey(key), subkey);
  }

  /**
   * @return collection of Strings representing "dot-extended" keys
   *   to base key
   */
  public Collection getPseudoXmlKeys(
    Object baseKey)
  {
    return _base.getPseudoXmlKeys(_canonicalizeKey(baseKey));
  }
  private Object _canonicalizeKey(
    Object key)
  {
    // Only XmlKey instances are rewritten; keys of any other type reach the base as given.
    if (key instanceof XmlKey)
    {
      XmlKey xmlKey = (XmlKey)key;
      return FacesNamespaceChangingUtils.canonicalizeKey(xmlKey);
    }
    return key;
  }
  
  private MetadataProvider _base;
}
