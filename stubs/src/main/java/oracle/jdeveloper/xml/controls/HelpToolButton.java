// Stands in for JDeveloper's class oracle.jdeveloper.xml.controls.HelpToolButton.
package oracle.jdeveloper.xml.controls;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A toolbar button that runs a help action ("Help" when the action names
 * nothing).
 */
public class HelpToolButton extends JButton
{
  public HelpToolButton()
  {
    this(null);
  }

  public HelpToolButton(Action action)
  {
    super(action);
    if ((getText() == null || getText().length() == 0) && getIcon() == null)
      setText("Help");
    setToolTipText("Help");
    setFocusable(false);
  }
}
