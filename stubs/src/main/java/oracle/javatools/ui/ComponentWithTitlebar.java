// Stands in for JDeveloper's class oracle.javatools.ui.ComponentWithTitlebar.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A scroll pane with a title bar above it: the label on the left, a
 * control bar on the right.
 */
public class ComponentWithTitlebar extends JPanel
{
  private final JPanel _titlebar = new JPanel(new BorderLayout(5, 0));

  public ComponentWithTitlebar()
  {
    super(new BorderLayout());
    setOpaque(false);
    _titlebar.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    add(_titlebar, BorderLayout.NORTH);
  }

  public void setComponent(JScrollPane component)
  {
    _replace(this, component, BorderLayout.CENTER);
  }

  public void setControlBar(ControlBar bar)
  {
    _replace(_titlebar, bar, BorderLayout.EAST);
  }

  public void setLabel(JLabel label)
  {
    _replace(_titlebar, label, BorderLayout.CENTER);
  }

  private static void _replace(JPanel panel, Component c, String where)
  {
    Component old = ((BorderLayout) panel.getLayout()).getLayoutComponent(where);
    if (old != null)
      panel.remove(old);
    if (c != null)
      panel.add(c, where);
    panel.revalidate();
  }
}
