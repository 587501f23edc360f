// Stands in for JDeveloper's class oracle.ide.util.MenuSpec.
package oracle.ide.util;

import javax.swing.Icon;

/**
 * How a menu item shows: label, mnemonic key code and icon.
 */
public class MenuSpec
{
  private final String _label;
  private final Icon _icon;

  public MenuSpec(String label, Integer mnemonic, Icon icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public Icon getIcon()
  {
    return _icon;
  }
}
