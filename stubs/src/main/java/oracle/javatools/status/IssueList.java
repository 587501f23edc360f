// Stands in for JDeveloper's class oracle.javatools.status.IssueList.
package oracle.javatools.status;

public class IssueList
{
  public IssueList()
  {
  }
}
