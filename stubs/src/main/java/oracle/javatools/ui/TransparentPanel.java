// Stands in for JDeveloper's class oracle.javatools.ui.TransparentPanel.
package oracle.javatools.ui;

import javax.swing.JPanel;

/**
 * A panel that paints no background of its own (not opaque).
 */
public class TransparentPanel extends JPanel
{
  public TransparentPanel()
  {
    setOpaque(false);
  }
}
