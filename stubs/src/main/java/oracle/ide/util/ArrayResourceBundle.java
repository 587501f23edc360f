// Stands in for JDeveloper's class oracle.ide.util.ArrayResourceBundle.
package oracle.ide.util;

public class ArrayResourceBundle
{
  public ArrayResourceBundle()
  {
  }

  public char getCharImpl(int p0)
  {
    return 0;
  }

  public Integer getIntegerImpl(int p0)
  {
    return null;
  }

  public String getStringImpl(int p0)
  {
    return null;
  }
}
