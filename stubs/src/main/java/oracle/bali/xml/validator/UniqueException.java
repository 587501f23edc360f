// Stands in for JDeveloper's class oracle.bali.xml.validator.UniqueException.
package oracle.bali.xml.validator;

import java.util.Collections;
import java.util.List;
import org.w3c.dom.Element;

/**
 * A value that should be unique but is not; knows the nodes that already hold it.
 */
public class UniqueException extends ValidationException
{
  public UniqueException(int code, String message, Element element, List<org.w3c.dom.Node> conflicting)
  {
    super(code, message, element);
    _conflicting = conflicting == null ? Collections.<org.w3c.dom.Node>emptyList() : conflicting;
  }

  public UniqueException(int code, String message, Element element)
  {
    this(code, message, element, null);
  }

  public List<org.w3c.dom.Node> getConflictingNodes()
  {
    return _conflicting;
  }

  private final transient List<org.w3c.dom.Node> _conflicting;
}
