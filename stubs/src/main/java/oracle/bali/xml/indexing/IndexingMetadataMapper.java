// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingMetadataMapper.
package oracle.bali.xml.indexing;

import oracle.bali.xml.metadata.XmlKey;

/**
 * Maps the key of a node being indexed to the key the indexing metadata uses.
 */
public interface IndexingMetadataMapper
{
  XmlKey getXmlKeyFor(XmlKey lookupKey, boolean ignoreBroadenAttributeMatches);
}
