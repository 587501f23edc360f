// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingProvider.
package oracle.bali.xml.indexing;

import java.util.List;
import oracle.bali.xml.grammar.QualifiedName;

public class IndexingProvider
{
  public IndexingProvider()
  {
  }

  public IndexingProvider(Object p0, List p1)
  {
  }

  public List<IndexingFactory.IndexEntry> getCommentIndexEntries(String p0)
  {
    return null;
  }

  public List<IndexingFactory> getIndexingFactories(QualifiedName p0, QualifiedName p1, String p2)
  {
    return null;
  }
}
