package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

public class ManagedPropertyImpl
{
  public ManagedPropertyImpl()
  {
  }

  public boolean containsNullValue()
  {
    return false;
  }
}
