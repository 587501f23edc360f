// Stands in for JDeveloper's class oracle.bali.xml.validator.ValidatorCallback.
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * Extra checks bound to an element or attribute by the metadata ("validator-callback");
 * problems go to the error handler.
 */
public interface ValidatorCallback
{
  void validateAttribute(Attr a, ErrorHandler eh);

  void validateDocument(Document d, ErrorHandler eh);

  void validateElement(Element e, ErrorHandler eh);
}
