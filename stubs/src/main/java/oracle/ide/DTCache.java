// Stands in for JDeveloper's class oracle.ide.DTCache.
package oracle.ide;

public class DTCache
{
  public DTCache()
  {
  }

  public boolean getBoolean(String p0, boolean p1)
  {
    return false;
  }

  public void putBoolean(String p0, boolean p1)
  {
  }
}
