// Stands in for JDeveloper's class oracle.bali.share.util.IntegerUtils.
package oracle.bali.share.util;

/**
 * Shared Integer instances.
 */
public class IntegerUtils
{
  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }
}
