// Stands in for JDeveloper's class oracle.javatools.ui.plaf.FlatTabbedPaneUI.
package oracle.javatools.ui.plaf;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabs drawn flat: a plain outline, the selected tab filled with the
 * pane's background, no focus ring.
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI
{
  public FlatTabbedPaneUI()
  {
  }

  @Override
  protected void paintTabBackground(Graphics g, int placement, int index, int x, int y, int w, int h,
                                    boolean selected)
  {
    g.setColor(selected ? tabPane.getBackground() : tabPane.getBackground().darker());
    g.fillRect(x, y, w, h);
  }

  @Override
  protected void paintTabBorder(Graphics g, int placement, int index, int x, int y, int w, int h,
                                boolean selected)
  {
    g.setColor(shadow);
    g.drawRect(x, y, w - 1, h - 1);
  }

  @Override
  protected void paintFocusIndicator(Graphics g, int placement, Rectangle[] rects, int index,
                                     Rectangle iconRect, Rectangle textRect, boolean selected)
  {
  }
}
