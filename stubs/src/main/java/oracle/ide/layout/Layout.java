// Stands in for JDeveloper's class oracle.ide.layout.Layout.
package oracle.ide.layout;

public class Layout
{
  public Layout()
  {
  }

  public void setProperty(String p0, String p1)
  {
  }
}
