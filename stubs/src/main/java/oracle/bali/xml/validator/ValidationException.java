// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidationException.
package oracle.bali.xml.validator;

import org.xml.sax.SAXParseException;

/**
 * A validation problem about one DOM node.
 */
public class ValidationException extends SAXParseException
{
  public ValidationException(int code, String message, org.w3c.dom.Node node)
  {
    super(message, null);
    _node = node;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  private final transient org.w3c.dom.Node _node;
}
