// Stands in for JDeveloper's class oracle.bali.ewt.help.HelpUtils.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Help topic ids of components, kept as a client property.
 */
public class HelpUtils
{
  private static final String _KEY = "HelpID";

  private HelpUtils()
  {
  }

  public static void setHelpID(Component c, String helpID)
  {
    if (c instanceof JComponent)
      ((JComponent) c).putClientProperty(_KEY, helpID);
  }

  /** The component's help topic id, or null. */
  public static String getHelpID(Component c)
  {
    return c instanceof JComponent ? (String) ((JComponent) c).getClientProperty(_KEY) : null;
  }
}
