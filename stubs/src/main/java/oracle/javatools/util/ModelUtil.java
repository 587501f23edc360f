// Stands in for JDeveloper's class oracle.javatools.util.ModelUtil.
package oracle.javatools.util;

/**
 * Null-safe comparisons and tests of model values.
 */
public class ModelUtil
{
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Whether the string is non-null and not empty.
   */
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }
}
