// Stands in for JDeveloper's class oracle.javatools.status.Severity.
package oracle.javatools.status;

public class Severity
{
  public Severity()
  {
  }

  public static final Severity ERROR = new Severity();

  public static final Severity WARNING = new Severity();
}
