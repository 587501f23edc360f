// Stands in for JDeveloper's class oracle.ide.net.DefaultURLFilter.
package oracle.ide.net;

public class DefaultURLFilter
{
  public DefaultURLFilter()
  {
  }

  public DefaultURLFilter(String p0, String[] p1)
  {
  }
}
