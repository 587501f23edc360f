package oracle.jdeveloper.webapp.faces.migration;

public class VetoJsfMigrationException extends Exception
{
  public VetoJsfMigrationException()
  {
  }

  public int getState()
  {
    return 0;
  }
}
