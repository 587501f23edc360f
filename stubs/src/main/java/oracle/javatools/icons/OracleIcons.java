// Stands in for JDeveloper's class oracle.javatools.icons.OracleIcons.
package oracle.javatools.icons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * The shared icon set: icons by file name, found beside this class;
 * a missing icon is a blank 16x16 placeholder.
 */
public class OracleIcons
{
  private static final Map<String, Icon> _ICONS = new HashMap<String, Icon>();

  private OracleIcons()
  {
  }

  public static synchronized Icon getIcon(String name)
  {
    Icon icon = _ICONS.get(name);
    if (icon == null)
    {
      icon = new ImageIcon(ImageUtils.getImageResource(OracleIcons.class, name));
      _ICONS.put(name, icon);
    }
    return icon;
  }
}
