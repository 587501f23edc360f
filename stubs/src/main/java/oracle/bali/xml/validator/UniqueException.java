// Stands in for JDeveloper's class oracle.bali.xml.validator.UniqueException.
package oracle.bali.xml.validator;

import java.util.List;
import org.w3c.dom.Element;

/**
 * A value that should be unique but is not.
 */
public class UniqueException extends ValidationException
{
  public UniqueException(int code, String message, Element element, List<org.w3c.dom.Node> conflicting)
  {
    super(code, message, element);
  }

  public UniqueException(int code, String message, Element element)
  {
    this(code, message, element, null);
  }
}
