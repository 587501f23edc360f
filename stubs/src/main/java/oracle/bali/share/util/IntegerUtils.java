// Stands in for JDeveloper's class oracle.bali.share.util.IntegerUtils.
package oracle.bali.share.util;

public class IntegerUtils
{
  public IntegerUtils()
  {
  }

  public static Integer getInteger(int p0)
  {
    return null;
  }
}
