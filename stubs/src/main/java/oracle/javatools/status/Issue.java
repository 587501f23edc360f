// Stands in for JDeveloper's class oracle.javatools.status.Issue.
package oracle.javatools.status;

public class Issue
{
  public Issue()
  {
  }

  public String getMessage()
  {
    return null;
  }

  public Severity getSeverity()
  {
    return null;
  }
}
