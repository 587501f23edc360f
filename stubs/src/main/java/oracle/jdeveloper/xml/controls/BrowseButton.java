// Stands in for JDeveloper's class oracle.jdeveloper.xml.controls.BrowseButton.
package oracle.jdeveloper.xml.controls;

import javax.swing.Action;
import javax.swing.JButton;

public class BrowseButton extends JButton
{
  public BrowseButton()
  {
  }

  public BrowseButton(Action p0)
  {
  }
}
