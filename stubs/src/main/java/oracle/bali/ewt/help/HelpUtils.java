// Stands in for JDeveloper's class oracle.bali.ewt.help.HelpUtils.
package oracle.bali.ewt.help;

public class HelpUtils
{
  public HelpUtils()
  {
  }

  public static void setHelpID(java.awt.Component p0, String p1)
  {
  }
}
