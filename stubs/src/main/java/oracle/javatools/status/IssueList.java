// Stands in for JDeveloper's class oracle.javatools.status.IssueList.
package oracle.javatools.status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The issues found in one document.
 */
public class IssueList implements Iterable<Issue>
{
  public IssueList()
  {
  }

  public synchronized void add(Issue issue)
  {
    _issues.add(issue);
  }

  public synchronized void clear()
  {
    _issues.clear();
  }

  public synchronized int size()
  {
    return _issues.size();
  }

  /** A snapshot of the issues. */
  public synchronized List<Issue> getIssues()
  {
    return new ArrayList<Issue>(_issues);
  }

  /** The issues about the given node (compared by identity). */
  public synchronized List<Issue> getIssues(org.w3c.dom.Node node)
  {
    List<Issue> list = new ArrayList<Issue>();
    for (Issue issue : _issues)
    {
      if (issue.getNode() == node)
        list.add(issue);
    }
    return list;
  }

  public Iterator<Issue> iterator()
  {
    return getIssues().iterator();
  }

  private final List<Issue> _issues = new ArrayList<Issue>();
}
