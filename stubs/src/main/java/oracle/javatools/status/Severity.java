// Stands in for JDeveloper's class oracle.javatools.status.Severity.
package oracle.javatools.status;

/**
 * The weight of an {@link Issue}; the constants are compared with ==.
 */
public final class Severity
{
  public static final Severity ERROR = new Severity("error");

  public static final Severity WARNING = new Severity("warning");

  private Severity(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
