// Stands in for JDeveloper's class oracle.javatools.ui.layout.VerticalFlowLayout.
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out top to bottom, each at its preferred
 * height and at the full width of the container.
 */
public class VerticalFlowLayout implements LayoutManager
{
  public VerticalFlowLayout()
  {
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    synchronized (parent.getTreeLock())
    {
      Insets in = parent.getInsets();
      int w = 0, h = 0;
      for (Component c : parent.getComponents())
      {
        if (!c.isVisible())
          continue;
        Dimension d = c.getPreferredSize();
        w = Math.max(w, d.width);
        h += d.height;
      }
      return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }
  }

  /** The preferred size: components are never squeezed below their preferred height. */
  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    synchronized (parent.getTreeLock())
    {
      Insets in = parent.getInsets();
      int width = parent.getWidth() - in.left - in.right;
      int y = in.top;
      for (Component c : parent.getComponents())
      {
        if (!c.isVisible())
          continue;
        int h = c.getPreferredSize().height;
        c.setBounds(in.left, y, width, h);
        y += h;
      }
    }
  }
}
