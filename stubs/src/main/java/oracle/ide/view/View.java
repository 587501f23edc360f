// Stands in for JDeveloper's class oracle.ide.view.View.
package oracle.ide.view;

public class View
{
  public View()
  {
  }
}
