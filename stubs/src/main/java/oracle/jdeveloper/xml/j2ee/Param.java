// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.Param.
package oracle.jdeveloper.xml.j2ee;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A param-name/param-value pair of a deployment descriptor (context-param,
 * init-param), bound to its DOM element: setters change the DOM.
 */
public class Param
{
  private final Element _element;

  public Param(Element element)
  {
    _element = element;
  }

  public String getParamName()
  {
    return getChildText(_element, "param-name");
  }

  public String getParamValue()
  {
    return getChildText(_element, "param-value");
  }

  public void setParamValue(String value)
  {
    setChildText(_element, "param-value", value);
  }

  /**
   * The first child element with the local name, or null.
   */
  public static Element getChild(Element parent, String localName)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && localName.equals(localNameOf(n)))
        return (Element) n;
    }
    return null;
  }

  /**
   * The trimmed text of the first child element with the local name, or null.
   */
  public static String getChildText(Element parent, String localName)
  {
    Element child = getChild(parent, localName);
    return child == null ? null : child.getTextContent().trim();
  }

  /**
   * Sets the text of the child element with the local name, appending the
   * element (in the parent's namespace) when missing.
   */
  public static void setChildText(Element parent, String localName, String text)
  {
    Element child = getChild(parent, localName);
    if (child == null)
    {
      child = createElement(parent, localName);
      parent.appendChild(child);
    }
    child.setTextContent(text);
  }

  /**
   * A new element in the namespace and with the prefix of the given element.
   */
  public static Element createElement(Element like, String localName)
  {
    String prefix = like.getPrefix();
    return like.getOwnerDocument().createElementNS(like.getNamespaceURI(),
                                                   prefix == null ? localName : prefix + ":" + localName);
  }

  public static String localNameOf(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }
}
