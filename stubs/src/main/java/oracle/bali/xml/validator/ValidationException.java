// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidationException.
package oracle.bali.xml.validator;

import org.xml.sax.SAXParseException;

public class ValidationException extends SAXParseException
{
  public ValidationException()
  {
    super(null, null);
  }

  public ValidationException(int p0, String p1, org.w3c.dom.Node p2)
  {
    super(null, null);
  }
}
