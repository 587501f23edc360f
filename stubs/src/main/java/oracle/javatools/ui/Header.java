// Stands in for JDeveloper's class oracle.javatools.ui.Header.
package oracle.javatools.ui;

import javax.swing.Action;
import javax.swing.Icon;

public class Header
{
  public Header()
  {
  }

  public void addActionControl(Action p0)
  {
  }

  public void setIcon(Icon p0)
  {
  }

  public void setLevel(Header.Level p0)
  {
  }

  public void setText(String p0)
  {
  }

  public static enum Level
  {
    PAGE, SUB, SUBSUB;
  }
}
