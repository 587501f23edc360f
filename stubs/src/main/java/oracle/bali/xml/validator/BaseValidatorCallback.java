// Stands in for JDeveloper's class oracle.bali.xml.validator.BaseValidatorCallback.
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * A validator callback that checks nothing; subclasses override what they check.
 */
public class BaseValidatorCallback implements ValidatorCallback
{
  public BaseValidatorCallback()
  {
  }

  public void validateAttribute(Attr a, ErrorHandler eh)
  {
  }

  public void validateDocument(Document d, ErrorHandler eh)
  {
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
  }
}
