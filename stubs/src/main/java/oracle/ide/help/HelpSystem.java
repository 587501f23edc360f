// Stands in for JDeveloper's class oracle.ide.help.HelpSystem.
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem
{
  public HelpSystem()
  {
  }

  public static HelpSystem getHelpSystem()
  {
    return null;
  }

  public void goTo(String p0)
  {
  }

  public void registerTopic(JComponent p0, String p1)
  {
  }
}
