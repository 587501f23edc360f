// Stands in for JDeveloper's class oracle.jdevimpl.resource.WizardsArb.
package oracle.jdevimpl.resource;

import java.util.MissingResourceException;

/**
 * Texts of the file wizards.
 */
public class WizardsArb
{
  public static String getString(int index)
  {
    switch (index)
    {
      case 437: // title of the new JSF configuration file dialog
        return "Create JSF Configuration File";
      case 438: // file type named in the new file panel
        return "JSF Configuration File";
      default:
        throw new MissingResourceException("No wizard text " + index, WizardsArb.class.getName(), Integer.toString(index));
    }
  }
}
