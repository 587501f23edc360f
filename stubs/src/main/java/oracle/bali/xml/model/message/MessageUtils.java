// Stands in for JDeveloper's class oracle.bali.xml.model.message.MessageUtils.
package oracle.bali.xml.model.message;

import java.util.List;
import oracle.javatools.status.IssueList;

public class MessageUtils
{
  public MessageUtils()
  {
  }

  public static List getIssuesForNode(IssueList p0, org.w3c.dom.Node p1)
  {
    return null;
  }
}
