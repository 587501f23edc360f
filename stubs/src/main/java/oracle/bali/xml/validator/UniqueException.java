// Stands in for JDeveloper's class oracle.bali.xml.validator.UniqueException.
package oracle.bali.xml.validator;

import java.util.List;
import org.w3c.dom.Element;

public class UniqueException extends ValidationException
{
  public UniqueException()
  {
    super(0, null, null);
  }

  public UniqueException(int p0, String p1, Element p2, List<org.w3c.dom.Node> p3)
  {
    super(0, null, null);
  }

  public UniqueException(int p0, String p1, Element p2)
  {
    super(0, null, null);
  }
}
