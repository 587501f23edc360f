package oracle.jdevimpl.webapp.faces.config.metadata;

import oracle.bali.xml.indexing.IndexingMetadataMapper;
import oracle.bali.xml.metadata.XmlKey;

/**
 * IndexingMetadataMapper for JSF.
 * It maps keys in a faces namespace to their canonical form.
 */
public final class FacesNamespaceChangingIndexingMetadataMapper
  implements IndexingMetadataMapper
{
  /**
   * ignoreBroadenAttributeMatches is not used; every key gets the same canonicalization.
   */
  public XmlKey getXmlKeyFor(
    XmlKey lookupKey,
    boolean ignoreBroadenAttributeMatches)
  {
    return FacesNamespaceChangingUtils.canonicalizeKey(lookupKey);
  }
}
