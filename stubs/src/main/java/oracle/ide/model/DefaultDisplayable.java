// Stands in for JDeveloper's class oracle.ide.model.DefaultDisplayable.
package oracle.ide.model;

public class DefaultDisplayable implements Displayable
{
  public DefaultDisplayable()
  {
  }
}
