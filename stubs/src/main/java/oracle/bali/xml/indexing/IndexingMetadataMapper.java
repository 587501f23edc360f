// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingMetadataMapper.
package oracle.bali.xml.indexing;

public interface IndexingMetadataMapper
{
}
