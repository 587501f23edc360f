// Stands in for JDeveloper's class oracle.ide.util.Assert.
package oracle.ide.util;

public class Assert
{
  public Assert()
  {
  }

  public static void println(String p0)
  {
  }
}
