// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.util.UIUtils.
package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Swing helpers of the XML editors.
 */
public class UIUtils
{
  public UIUtils()
  {
  }

  /**
   * A container that lays the components added to it as label/field pairs in
   * two columns: labels at their width, fields taking the rest.
   */
  public static Container createLabelFieldContainer()
  {
    return new JPanel(new GridBagLayout())
    {
      protected void addImpl(Component comp, Object constraints, int index)
      {
        if (constraints == null)
        {
          int n = getComponentCount();
          boolean label = n % 2 == 0;
          constraints = new GridBagConstraints(n % 2, n / 2, 1, 1, label ? 0 : 1, 0,
                                               GridBagConstraints.LINE_START,
                                               label ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL,
                                               new Insets(2, 0, 2, label ? 8 : 0), 0, 0);
        }
        super.addImpl(comp, constraints, index);
      }
    };
  }
}
