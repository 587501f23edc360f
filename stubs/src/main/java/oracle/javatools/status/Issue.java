// Stands in for JDeveloper's class oracle.javatools.status.Issue.
package oracle.javatools.status;

/**
 * One problem found in a document: a message, its severity and the DOM node it is about.
 */
public class Issue
{
  public Issue(String message, Severity severity, org.w3c.dom.Node node)
  {
    _message = message;
    _severity = severity;
    _node = node;
  }

  public String getMessage()
  {
    return _message;
  }

  public Severity getSeverity()
  {
    return _severity;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  @Override
  public String toString()
  {
    return _severity + ": " + _message;
  }

  private final String _message;
  private final Severity _severity;
  private final org.w3c.dom.Node _node;
}
