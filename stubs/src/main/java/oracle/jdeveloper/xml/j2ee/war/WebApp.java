// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WebApp.
package oracle.jdeveloper.xml.j2ee.war;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Param;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The web-app element of a web.xml DOM; changes go to the DOM and reach the
 * file with WebAppNode.commit().
 */
public class WebApp
{
  // Elements that come before context-param in the 2.3 DTD's order.
  private static final List<String> _BEFORE_PARAMS =
    Arrays.asList("icon", "display-name", "description", "distributable", "context-param");

  private final Document _document;

  public WebApp(Document document)
  {
    _document = document;
  }

  public Document getDocument()
  {
    return _document;
  }

  /**
   * The servlet spec version: the version attribute, else what the DOCTYPE
   * or the namespace says ("2.2" ... "2.5"); null when unknown.
   */
  public String getVersion()
  {
    Element root = _document.getDocumentElement();
    String version = root.getAttribute("version");
    if (version.length() > 0)
      return version;
    DocumentType type = _document.getDoctype();
    String publicId = type == null ? null : type.getPublicId();
    if (publicId != null && publicId.contains("Web Application 2.3"))
      return "2.3";
    if (publicId != null && publicId.contains("Web Application 2.2"))
      return "2.2";
    if ("http://java.sun.com/xml/ns/j2ee".equals(root.getNamespaceURI()))
      return "2.4";
    if ("http://java.sun.com/xml/ns/javaee".equals(root.getNamespaceURI()))
      return "2.5";
    return null;
  }

  public ElementList<Param> getContextParams()
  {
    List<Param> params = new ArrayList<Param>();
    for (Node n = _document.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "context-param".equals(Param.localNameOf(n)))
        params.add(new Param((Element) n));
    }
    return new ElementList<Param>(params);
  }

  /**
   * Adds a context-param after the existing ones (where the 2.3 DTD wants it).
   */
  public Param addContextParam(String name, String value)
  {
    Element root = _document.getDocumentElement();
    Element param = Param.createElement(root, "context-param");
    Element nameElement = Param.createElement(root, "param-name");
    Element valueElement = Param.createElement(root, "param-value");
    nameElement.setTextContent(name);
    valueElement.setTextContent(value);
    param.appendChild(_document.createTextNode("\n    "));
    param.appendChild(nameElement);
    param.appendChild(_document.createTextNode("\n    "));
    param.appendChild(valueElement);
    param.appendChild(_document.createTextNode("\n  "));

    Node ref = null;
    for (Node n = root.getFirstChild(); n != null && ref == null; n = n.getNextSibling())
    {
      if (n instanceof Element && !_BEFORE_PARAMS.contains(Param.localNameOf(n)))
        ref = n;
    }
    if (ref != null)
    {
      root.insertBefore(param, ref);
      root.insertBefore(_document.createTextNode("\n  "), ref);
    }
    else
    {
      root.appendChild(_document.createTextNode("  "));
      root.appendChild(param);
      root.appendChild(_document.createTextNode("\n"));
    }
    return new Param(param);
  }

  /**
   * The welcome-file-list, or null when the web.xml has none.
   */
  public WelcomeFileList getWelcomeFileList()
  {
    Element list = Param.getChild(_document.getDocumentElement(), "welcome-file-list");
    return list == null ? null : new WelcomeFileList(list);
  }
}
