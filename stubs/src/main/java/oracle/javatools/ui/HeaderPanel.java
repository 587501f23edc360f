// Stands in for JDeveloper's class oracle.javatools.ui.HeaderPanel.
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A Header above a hosted component.
 */
public class HeaderPanel extends JPanel
{
  private final Header _header = new Header();
  private JComponent _hosted;

  public HeaderPanel()
  {
    super(new BorderLayout(0, 5));
    setOpaque(false);
    add(_header, BorderLayout.NORTH);
  }

  public Header getHeader()
  {
    return _header;
  }

  public JComponent getHostedComponent()
  {
    return _hosted;
  }

  /**
   * Shows the component below the header in place of the previous one.
   */
  public void setHostedComponent(JComponent component)
  {
    if (_hosted == component)
      return;
    if (_hosted != null)
      remove(_hosted);
    _hosted = component;
    if (component != null)
      add(component, BorderLayout.CENTER);
    revalidate();
    repaint();
  }
}
