// Stands in for JDeveloper's class oracle.bali.xml.model.ModelValidationContext.
package oracle.bali.xml.model;

import oracle.bali.xml.validator.PerValidationState;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidationContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.javatools.status.Issue;
import oracle.javatools.status.IssueList;
import oracle.javatools.status.Severity;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Turns the problems reported while a model's document is validated into
 * issues of an IssueList. As an ErrorHandler (for validator callbacks) it
 * files a plain SAXParseException under the node being validated.
 */
public class ModelValidationContext implements ValidationContext, ErrorHandler
{
  public ModelValidationContext(IssueList issues)
  {
    _issues = issues;
  }

  /** The node that problems without a node of their own are about. */
  public void setCurrentNode(org.w3c.dom.Node node)
  {
    _current = node;
  }

  public void reportError(PerValidationState state, ValidationException e)
  {
    if (state != null)
      state.countError();
    _add(e, Severity.ERROR);
  }

  public void reportWarning(PerValidationState state, UniqueException e)
  {
    if (state != null)
      state.countWarning();
    _add(e, Severity.WARNING);
  }

  public void warning(SAXParseException e)
  {
    _add(e, Severity.WARNING);
  }

  public void error(SAXParseException e)
  {
    _add(e, Severity.ERROR);
  }

  public void fatalError(SAXParseException e)
  {
    _add(e, Severity.ERROR);
  }

  private void _add(SAXParseException e, Severity severity)
  {
    org.w3c.dom.Node node = e instanceof ValidationException ? ((ValidationException) e).getNode() : null;
    _issues.add(new Issue(e.getMessage(), severity, node != null ? node : _current));
  }

  private final IssueList _issues;
  private org.w3c.dom.Node _current;
}
