// Stands in for JDeveloper's class oracle.jdeveloper.xml.controls.HelpToolButton.
package oracle.jdeveloper.xml.controls;

import javax.swing.Action;
import javax.swing.JButton;

public class HelpToolButton extends JButton
{
  public HelpToolButton()
  {
  }

  public HelpToolButton(Action p0)
  {
  }
}
