// Stands in for JDeveloper's class oracle.bali.share.nls.StringUtils.
package oracle.bali.share.nls;

public class StringUtils
{
  public StringUtils()
  {
  }

  public static int getMnemonicKeyCode(String p0)
  {
    return 0;
  }

  public static String stripMnemonic(String p0)
  {
    return null;
  }
}
