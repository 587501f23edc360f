// Stands in for JDeveloper's class oracle.jdeveloper.xml.controls.BrowseButton.
package oracle.jdeveloper.xml.controls;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A "Browse..." button running an action (its text when the action names
 * none).
 */
public class BrowseButton extends JButton
{
  public BrowseButton()
  {
    this(null);
  }

  public BrowseButton(Action action)
  {
    super(action);
    if (getText() == null || getText().length() == 0)
    {
      setText("Browse...");
      setMnemonic('r');
    }
  }
}
