// Stands in for JDeveloper's class oracle.ide.view.View.
package oracle.ide.view;

import java.awt.Component;

/**
 * A view of the IDE that hosts a GUI (an editor page or a pane).
 */
public class View
{
  private final Component _gui;

  public View()
  {
    this(null);
  }

  public View(Component gui)
  {
    _gui = gui;
  }

  public Component getGUI()
  {
    return _gui;
  }
}
