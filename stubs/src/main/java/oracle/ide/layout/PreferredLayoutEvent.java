// Stands in for JDeveloper's class oracle.ide.layout.PreferredLayoutEvent.
package oracle.ide.layout;

public class PreferredLayoutEvent
{
  public PreferredLayoutEvent()
  {
  }

  public Layout getLayout()
  {
    return null;
  }
}
