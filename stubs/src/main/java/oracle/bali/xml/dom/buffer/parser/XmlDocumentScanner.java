// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner.
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.locator.LocatorManager;

/**
 * A plain scanner of XML source text: it finds the start tags (skipping
 * comments, CDATA sections, processing instructions and the DOCTYPE), their
 * attributes and offsets, tracks the namespace declarations in scope, and
 * hands each start tag to postProcessElement(), where a subclass may add
 * attribute declarations (with unspecified locators) that the DOM is to hold.
 * It is not a full XML tokenizer; the text is parsed by Xerces afterwards.
 */
public class XmlDocumentScanner implements DocumentScanner
{
  private LocatorManager _manager = new LocatorManager();
  private String _xmlDeclaration;
  private String _doctype;

  public XmlDocumentScanner()
  {
  }

  public LocatorManager getManager()
  {
    return _manager;
  }

  public String getXmlDeclarationText()
  {
    return _xmlDeclaration;
  }

  public String getDoctypeText()
  {
    return _doctype;
  }

  public List<ElementDeclaration> scan(String text)
  {
    List<ElementDeclaration> result = new ArrayList<ElementDeclaration>();
    _manager = new LocatorManager();
    _xmlDeclaration = null;
    _doctype = null;
    initializeScannerState();
    try
    {
      NamespaceDeclarations scope = new NamespaceDeclarations();
      addBuiltInNamespaceDeclarations(scope);
      List<NamespaceDeclarations> stack = new ArrayList<NamespaceDeclarations>();
      int len = text.length();
      int i = text.indexOf('<');
      while (i >= 0 && i < len - 1)
      {
        int next;
        if (text.startsWith("<!--", i))
          next = _after(text, "-->", i + 4);
        else if (text.startsWith("<![CDATA[", i))
          next = _after(text, "]]>", i + 9);
        else if (text.startsWith("<?", i))
        {
          next = _after(text, "?>", i + 2);
          if (i == 0 && text.startsWith("<?xml", 0) && len > 5 && Character.isWhitespace(text.charAt(5)))
            _xmlDeclaration = text.substring(0, next);
        }
        else if (text.startsWith("<!DOCTYPE", i))
        {
          next = _endOfDoctype(text, i);
          _doctype = text.substring(i, next);
        }
        else if (text.startsWith("</", i))
        {
          next = _after(text, ">", i + 2);
          if (!stack.isEmpty())
            scope = stack.remove(stack.size() - 1);
        }
        else if (_isNameChar(text.charAt(i + 1)))
        {
          NamespaceDeclarations elementScope = new NamespaceDeclarations(scope);
          next = _scanStartTag(text, i, elementScope, result);
          Locator slash = result.get(result.size() - 1).getElementLocator().getSlashLocator();
          if (slash == null)
          {
            stack.add(scope);
            scope = elementScope;
          }
        }
        else
          next = i + 1;
        i = next >= len ? -1 : text.indexOf('<', next);
      }
    }
    finally
    {
      cleanupScannerState();
    }
    return result;
  }

  /**
   * Declares the prefixes every document has (xml and xmlns).
   */
  protected void addBuiltInNamespaceDeclarations(NamespaceDeclarations declarations)
  {
    declarations.addNamespaceDeclaration(new NamespaceDeclaration("xml", ResolvedName.XML_NAMESPACE, -1));
    declarations.addNamespaceDeclaration(new NamespaceDeclaration("xmlns", ResolvedName.XMLNS_NAMESPACE, -1));
  }

  protected void initializeScannerState()
  {
  }

  protected void cleanupScannerState()
  {
  }

  /**
   * Called for each start tag found, with the declarations in scope at it
   * (including its own). Subclasses may add attribute declarations.
   */
  protected void postProcessElement(ResolvedName elementName, ElementDeclaration elementDecl,
                                    NamespaceDeclarations namespaceDecls)
  {
  }

  private int _scanStartTag(String text, int lt, NamespaceDeclarations scope, List<ElementDeclaration> result)
  {
    int len = text.length();
    int i = _skipName(text, lt + 1);
    String name = text.substring(lt + 1, i);
    List<String> names = new ArrayList<String>();
    List<String> values = new ArrayList<String>();
    List<AttributeLocator> locators = new ArrayList<AttributeLocator>();
    Locator slash = null;
    boolean complete = false;
    while (i < len)
    {
      char c = text.charAt(i);
      if (Character.isWhitespace(c))
        i++;
      else if (c == '>')
      {
        complete = true;
        i++;
        break;
      }
      else if (c == '/' && i + 1 < len && text.charAt(i + 1) == '>')
      {
        slash = _manager.createLocator(i, i + 1);
        complete = true;
        i += 2;
        break;
      }
      else if (c == '<')
        break;
      else
      {
        int start = i;
        i = _skipName(text, i);
        if (i == start)
        {
          i++;
          continue;
        }
        String attrName = text.substring(start, i);
        while (i < len && Character.isWhitespace(text.charAt(i)))
          i++;
        String value = "";
        if (i < len && text.charAt(i) == '=')
        {
          i++;
          while (i < len && Character.isWhitespace(text.charAt(i)))
            i++;
          if (i < len && (text.charAt(i) == '"' || text.charAt(i) == '\''))
          {
            int close = text.indexOf(text.charAt(i), i + 1);
            if (close < 0)
              close = len - 1;
            value = _decode(text.substring(i + 1, close));
            i = close + 1;
          }
        }
        names.add(attrName);
        values.add(value);
        locators.add(_manager.createAttributeLocator(start, i));
        if ("xmlns".equals(attrName))
          scope.addNamespaceDeclaration(new NamespaceDeclaration("", value, start));
        else if (attrName.startsWith("xmlns:"))
          scope.addNamespaceDeclaration(new NamespaceDeclaration(attrName.substring(6), value, start));
      }
    }
    AttributeDeclarations attributes = new AttributeDeclarations();
    for (int a = 0; a < names.size(); a++)
      attributes.addAttributeDeclaration(new ResolvedName(names.get(a), scope, true), values.get(a), locators.get(a));
    ElementLocator locator = new ElementLocator(_manager.createLocator(lt, i), slash, complete);
    ResolvedName elementName = new ResolvedName(name, scope, false);
    ElementDeclaration decl = new ElementDeclaration(elementName, attributes, locator, true);
    result.add(decl);
    postProcessElement(elementName, decl, scope);
    return i;
  }

  private static int _after(String text, String end, int from)
  {
    int i = text.indexOf(end, from);
    return i < 0 ? text.length() : i + end.length();
  }

  /** The offset after the '>' that closes a DOCTYPE, past any internal subset. */
  private static int _endOfDoctype(String text, int from)
  {
    char quote = 0;
    boolean subset = false;
    for (int i = from + 9; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '[')
        subset = true;
      else if (c == ']')
        subset = false;
      else if (c == '<' && subset && text.startsWith("<!--", i))
        i = _after(text, "-->", i + 4) - 1;
      else if (c == '>' && !subset)
        return i + 1;
    }
    return text.length();
  }

  private static int _skipName(String text, int i)
  {
    while (i < text.length() && _isNameChar(text.charAt(i)))
      i++;
    return i;
  }

  private static boolean _isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.' || c > 0x7f;
  }

  private static String _decode(String value)
  {
    if (value.indexOf('&') < 0)
      return value;
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      int semi = c == '&' ? value.indexOf(';', i) : -1;
      if (semi < 0)
      {
        s.append(c);
        continue;
      }
      String ref = value.substring(i + 1, semi);
      if ("amp".equals(ref))
        s.append('&');
      else if ("lt".equals(ref))
        s.append('<');
      else if ("gt".equals(ref))
        s.append('>');
      else if ("quot".equals(ref))
        s.append('"');
      else if ("apos".equals(ref))
        s.append('\'');
      else if (ref.startsWith("#x"))
        s.appendCodePoint(Integer.parseInt(ref.substring(2), 16));
      else if (ref.startsWith("#"))
        s.appendCodePoint(Integer.parseInt(ref.substring(1)));
      else
        s.append('&').append(ref).append(';');
      i = semi;
    }
    return s.toString();
  }
}
