// Stands in for JDeveloper's class oracle.ide.index.QueryCriteria.
package oracle.ide.index;

public class QueryCriteria
{
  public QueryCriteria()
  {
  }

  public void put(String p0, String p1)
  {
  }
}
