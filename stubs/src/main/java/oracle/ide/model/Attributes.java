// Stands in for JDeveloper's class oracle.ide.model.Attributes.
package oracle.ide.model;

public class Attributes
{
  public Attributes()
  {
  }

  public Attributes duplicate()
  {
    return null;
  }

  public boolean isSet(Object p0)
  {
    return false;
  }

  public void set(Object p0)
  {
  }

  public void unset(Object p0)
  {
  }
}
