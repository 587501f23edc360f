/*
 * Abstract hook that binds or navigates for an event element, returning a boolean result.
 */
package oracle.jdeveloper.webapp.faces;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public abstract class BindOrNavigator
{
  public abstract boolean bindOrNavigate(JDevXmlContext xmlContext, Element eventNode);
}
