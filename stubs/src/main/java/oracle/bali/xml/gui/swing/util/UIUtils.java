// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.util.UIUtils.
package oracle.bali.xml.gui.swing.util;

import java.awt.Container;

public class UIUtils
{
  public UIUtils()
  {
  }

  public static Container createLabelFieldContainer()
  {
    return null;
  }
}
