// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLDocument.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * A Xerces DOM document (with mutation events) whose elements are
 * XMLElements and whose text nodes are XMLTexts. The parser makes it by its
 * class name. It also keeps the XML declaration and DOCTYPE text it was
 * parsed from, so that they can be written back as they were.
 */
public class XMLDocument extends DocumentImpl
{
  private String _xmlDeclaration;
  private String _doctypeText;

  public XMLDocument()
  {
  }

  @Override
  public Element createElement(String name) throws DOMException
  {
    return new XMLElement(this, null, name);
  }

  @Override
  public Element createElementNS(String namespace, String qualifiedName) throws DOMException
  {
    return new XMLElement(this, namespace, qualifiedName);
  }

  @Override
  public Element createElementNS(String namespace, String qualifiedName, String localName)
    throws DOMException
  {
    return new XMLElement(this, namespace, qualifiedName);
  }

  @Override
  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  /** Turns the DOM mutation events on or off. */
  public void setMutationEventsEnabled(boolean on)
  {
    mutationEvents = on;
  }

  /** The XML declaration as written in the source, or null. */
  public String getXmlDeclarationText()
  {
    return _xmlDeclaration;
  }

  public void setXmlDeclarationText(String text)
  {
    _xmlDeclaration = text;
  }

  /** The DOCTYPE declaration as written in the source, or null. */
  public String getDoctypeText()
  {
    return _doctypeText;
  }

  public void setDoctypeText(String text)
  {
    _doctypeText = text;
  }
}
