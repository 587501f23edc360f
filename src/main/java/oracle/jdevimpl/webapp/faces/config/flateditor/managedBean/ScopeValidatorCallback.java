/*
 * Checks the text of scope elements against ScopePropertyEditor's tags. Any other non-empty value
 * is reported to the error handler as a ValidationException whose message is formatted with the
 * tag array. The attribute and document checks do nothing.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.bali.xml.validator.ValidationException;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public class ScopeValidatorCallback
  extends BaseValidatorCallback
{
  public ScopeValidatorCallback()
  {
  }

  public void validateAttribute(
    Attr    attr,
    ErrorHandler   eh)
  {
  }                                 


  public void validateElement(
    Element node,
                              ErrorHandler   eh)
  {
    String s = DomUtils.getTextNodeValue(node);
    // Null or empty text passes, so a missing scope is not reported.
    if (s != null && !"".equals(s) && !_validSet.contains(s))
    {
      try
      {
        String message =
          FacesConfigEditor.getTranslatedString("ERROR_MANAGED_BEAN_SCOPE");
        FastMessageFormat fmf = new FastMessageFormat(message);
        ValidationException ve =
          new ValidationException(
            22,
            fmf.format(ScopePropertyEditor.__TAGS),
            node);
        eh.error(ve);
      }
      catch (SAXException se) { }
    }
  }                                 

  public void validateDocument(
    Document    doc,
    ErrorHandler       eh)
  {
  }                                 


  /**
   * Lookups are exact and case-sensitive, e.g. "Session" is rejected.
   */
  private static final Set _validSet = new HashSet(
    Arrays.asList(ScopePropertyEditor.__TAGS));
}
