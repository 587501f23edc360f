// Stands in for JDeveloper's class oracle.javatools.ui.ControlBar.
package oracle.javatools.ui;

import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of small buttons, one per action.
 */
public class ControlBar extends JPanel
{
  public ControlBar()
  {
    super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
    setOpaque(false);
  }

  /**
   * Adds a small button for the action; an action with an icon shows only
   * the icon (its SHORT_DESCRIPTION is the tooltip).
   */
  public JButton add(Action action)
  {
    JButton button = new JButton(action);
    button.setMargin(new Insets(1, 1, 1, 1));
    if (action.getValue(Action.SMALL_ICON) != null)
      button.setHideActionText(true);
    add(button);
    return button;
  }
}
