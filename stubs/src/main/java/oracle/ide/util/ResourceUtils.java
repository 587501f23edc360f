// Stands in for JDeveloper's class oracle.ide.util.ResourceUtils.
package oracle.ide.util;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class ResourceUtils
{
  public ResourceUtils()
  {
  }

  public static void resButton(JCheckBox p0, String p1)
  {
  }

  public static void resLabel(JLabel p0, JComboBox p1, String p2)
  {
  }
}
