// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingFactory.
package oracle.bali.xml.indexing;

public class IndexingFactory
{
  public IndexingFactory()
  {
  }

  public static class IndexEntry
  {
    public IndexEntry()
    {
    }
  }
}
