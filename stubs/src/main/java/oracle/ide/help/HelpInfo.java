// Stands in for JDeveloper's class oracle.ide.help.HelpInfo.
package oracle.ide.help;

public class HelpInfo
{
  public HelpInfo()
  {
  }

  public HelpInfo(String p0)
  {
  }
}
