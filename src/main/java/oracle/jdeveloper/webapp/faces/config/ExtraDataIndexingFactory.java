/*
 * Supplies extra index entries for a given tag name and attribute name.
 */
package oracle.jdeveloper.webapp.faces.config;

import java.util.List;

import oracle.bali.xml.indexing.IndexingFactory;

public interface ExtraDataIndexingFactory
{
  public List<IndexingFactory.IndexEntry> getExtraDataIndexEntries(String tagName, String attributeName);
}
