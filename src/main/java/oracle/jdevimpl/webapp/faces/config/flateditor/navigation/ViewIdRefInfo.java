/*
 * Validates view-id references. isValidID sorts a value into one of five codes: empty, a '*' only
 * as the last character, or a path ending in .jsp or .jspx (case-insensitive). validate skips
 * every check when the application declares any navigation or view handler. Otherwise it runs the
 * inherited HTML-root check only for JSP paths, throws for the two invalid codes, and accepts
 * empty and wildcard values without further checks.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.util.Locale;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.uri.HTMLRootURIInfo;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.ValidationException;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Node;

/**
 *    Special ReferenceInfo specifically for viewId fields
 */
public class ViewIdRefInfo
  extends HTMLRootURIInfo
{
  /**
   * The two invalid codes are also used as the error codes of the thrown ValidationException.
   */
  public static final int INVALID_WILDCARD = 500;
  public static final int INVALID_EXTENSION = 501;
  public static final int VALID_EMPTY = 0;
  public static final int VALID_WILDCARD = 1;
  public static final int VALID_JSP = 2;

  private static final String _JSP = ".jsp";
  private static final String _JSPX = ".jspx";

  public static final int isValidID(String value)
  {
    if (value == null || "".equals(value))
    {
      return VALID_EMPTY;
    }
    value = value.toLowerCase(Locale.ENGLISH);
    int asterik = value.indexOf('*');
    if (asterik != -1)
    {
      if (asterik != (value.length() - 1))
      {
        return INVALID_WILDCARD;
      }
      return VALID_WILDCARD;
    }
    if (!value.endsWith(_JSP) && !value.endsWith(_JSPX))
    {
      return INVALID_EXTENSION;
    }
    
    return VALID_JSP;
  }
  public ViewIdRefInfo()
  {
    super(1);
  }
  
  public void validate(XmlContext context, Node node)
    throws ValidationException
  {
    // Don't validate viewIds when the config declares custom navigation or view handlers.
    JDevXmlContext jdevContext = (JDevXmlContext) context;
    // Casts expect a JDev context whose IDE document is a FacesConfigNode.
    FacesConfigNode fcn = (FacesConfigNode) jdevContext.getIdeDocument();
    FacesConfig fc = fcn.getFacesConfig(jdevContext.getProject());
    if (fc.getApplication() != null &&
        (fc.getApplication().getNavigationHandlers().size() > 0 ||
         fc.getApplication().getViewHandlers().size() > 0))
    {
      return;
    }
    
    String value = getURI(node);
    int isValid = isValidID(value);
    switch ( isValid )
    {
      case VALID_JSP:
        super.validate(context, node);
        break;
      case INVALID_WILDCARD:
      {
        String message = FacesConfigAddin.getTranslatedString("ERROR_INVALID_WILDCARD");
        throw new ValidationException(INVALID_WILDCARD,
                                      FastMessageFormat.formatMessage(message, value),
                                      node);
      }
      case INVALID_EXTENSION:
      {
        String mess = FacesConfigAddin.getTranslatedString("ERROR_INVALID_EXTENSION");
        throw new ValidationException(INVALID_EXTENSION,
                                      FastMessageFormat.formatMessage(mess, value),
                                      node);
      }
      // VALID_EMPTY and VALID_WILDCARD reach here and pass without any check.
      default:
        break;
    }
  }

}
