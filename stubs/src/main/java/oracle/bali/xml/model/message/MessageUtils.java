// Stands in for JDeveloper's class oracle.bali.xml.model.message.MessageUtils.
package oracle.bali.xml.model.message;

import java.util.List;
import oracle.javatools.status.Issue;
import oracle.javatools.status.IssueList;

/**
 * Helpers on issue lists.
 */
public class MessageUtils
{
  private MessageUtils()
  {
  }

  /** The issues about that node (empty if none or the list is null). */
  public static List<Issue> getIssuesForNode(IssueList issues, org.w3c.dom.Node node)
  {
    return issues == null ? java.util.Collections.<Issue>emptyList() : issues.getIssues(node);
  }
}
