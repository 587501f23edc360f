// Stands in for JDeveloper's class oracle.bali.xml.share.FastMessageFormat.
package oracle.bali.xml.share;

public class FastMessageFormat
{
  public FastMessageFormat()
  {
  }

  public FastMessageFormat(String p0)
  {
  }

  public static String formatMessage(String p0, String p1)
  {
    return null;
  }

  public String format(Object... p0)
  {
    return null;
  }
}
