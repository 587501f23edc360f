package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;
import oracle.bali.xml.validator.ValidationException;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Validates from-action elements.  A non-empty value must be an
 * EL expression of the form #{...}.
 */
public class FromActionValidator extends JDevXmlContextVetoableChangeAdapter implements ValidatorCallback
  {
  /** 
   * Validate the input String.  If validation fails then throw a
   * PropertyVetoException carrying the given PropertyChangeEvent.
   * 
   * @param newString
   * @param e
   * @throws PropertyVetoException
   */
  public static void validate(String newString, PropertyChangeEvent e) throws PropertyVetoException
      {
      // Static so other editors can apply the same rule and veto with their own event.
      if (!_isValid(newString))
          {
          throw new PropertyVetoException(_getError(), e);
          }
      }

  /**
   * Validates a changed from-action value and the uniqueness of the
   * navigation case.
   * 
   * @param context XmlContext
   * @param node Node
   * @param attribute is non-null if an attribute value is being validated
   * @param oldValue Object old value for the attribute (null if none)
   * @param newValue Object new value for the attribute, either a String or an XmlKey.
   * @throws PropertyVetoException is thrown if the value is invalid or the navigation case is not unique.
   */
  protected void vetoableChange(JDevXmlContext context, Node node, String attribute, Object oldValue, Object newValue) throws PropertyVetoException
    {
    // A non-String new value, such as an XmlKey, becomes null. _isValid accepts null, so only the
    // uniqueness check applies to it.
    String newString = newValue instanceof String ? (String) newValue : null;
    if (!_isValid(newString))
        {
        // The veto has no PropertyChangeEvent attached.
        throw new PropertyVetoException(_getError(), null);
        }

    // Unique
    NavigationCaseValidator.validateChild(node, attribute, oldValue, newValue);
    }

  /**
   * Validate the Element.
   * 
   * @param element - Element to be validated
   * @param handler - ErrorHandler to control validation error messages
   */
  public void validateElement(Element element, ErrorHandler handler)
  {
    // The element's own text is checked, so an element with no text passes as empty.
    String textValue = DomUtils.getTextNodeValue(element);
    if (!_isValid(textValue))
      {
      ValidationException ve =
          new ValidationException(31, _getError(), element);
      // Any SAXException from the handler is ignored so validation goes on.
      try
        {
        handler.error(ve);
        }
      catch (SAXException se)
        {
        }
      }
  }


    /**
     * We don't need to do anything here.  
     * 
     * @param document - document to validate
     * @param handler - ErrorHandler to manage validation error messages
     */    
  public void validateDocument(Document document, ErrorHandler handler)
  {
  }

  /**
   * We don't need to do anything here.    
   * 
   * @param attribute - Attribute
   * @param handler - ErrorHandler
   */  
  public void validateAttribute(Attr attribute, ErrorHandler handler)
  {
  }

  /**
   * Null and "" are valid, so from-action is optional. Any other value must start with "#{" and
   * end with "}" with no trimming. "#{bean.go}" passes, while "go" and " #{bean.go}" fail.
   */
  private static boolean _isValid(String newValue){
    boolean respValid = true;
    if (newValue != null && !"".equals(newValue)){
        respValid = newValue.startsWith("#{") && newValue.endsWith("}");
      }
    return respValid;
  }
  
  private static String _getError(){
    return FacesConfigEditor.getTranslatedString("FROM_ACTION_VALIDATION_ERROR");
  }
  
}
