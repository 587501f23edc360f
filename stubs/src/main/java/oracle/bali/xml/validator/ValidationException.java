// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidationException.
package oracle.bali.xml.validator;

import org.xml.sax.SAXParseException;

/**
 * A validation problem about one DOM node, with a numeric code.
 */
public class ValidationException extends SAXParseException
{
  public ValidationException(int code, String message, org.w3c.dom.Node node)
  {
    super(message, null);
    _code = code;
    _node = node;
  }

  public int getCode()
  {
    return _code;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  private final int _code;
  private final transient org.w3c.dom.Node _node;
}
