// Stands in for JDeveloper's class oracle.ide.xml.XMLRecognizer.
package oracle.ide.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Picks the node class of an XML file from the start of the file: the public
 * id of its DOCTYPE, or the namespace and local name of its root element, as
 * the addins registered them.
 */
public class XMLRecognizer
{
  private static final Map<String, Class<?>> _doctypes = new LinkedHashMap<String, Class<?>>();
  private static final Map<String, Class<?>> _roots = new LinkedHashMap<String, Class<?>>();

  /**
   * Files whose DOCTYPE has this public id (or, without a public id, this
   * system id) become nodes of the class.
   */
  public static synchronized void mapDoctypeToClass(String publicId, String systemId, Class<?> nodeClass)
  {
    if (publicId != null)
      _doctypes.put("P" + publicId, nodeClass);
    if (systemId != null)
      _doctypes.put("S" + systemId, nodeClass);
  }

  /**
   * Files whose root element has this namespace (null or "" for none) and
   * local name become nodes of the class.
   */
  public static synchronized void mapNamespaceElemToClass(String namespace, String localName, Class<?> nodeClass)
  {
    _roots.put(_rootKey(namespace, localName), nodeClass);
  }

  /**
   * The registered node class for the XML file at url, or null when the file
   * is missing, empty, not XML or not registered.
   */
  public static synchronized Class<?> recognize(URL url)
  {
    String[] root = readRoot(url);
    if (root == null)
      return null;
    Class<?> c = root[0] != null ? _doctypes.get("P" + root[0]) : null;
    if (c == null && root[0] == null && root[1] != null)
      c = _doctypes.get("S" + root[1]);
    return c != null ? c : _roots.get(_rootKey(root[2], root[3]));
  }

  /**
   * Reads the start of an XML file up to its root element: {DOCTYPE public id,
   * DOCTYPE system id, root namespace, root local name} (ids and namespace may
   * be null), or null when the file can't be read as XML.
   */
  public static String[] readRoot(URL url)
  {
    final String[] root = new String[4];
    try (InputStream in = url.openStream())
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(false);
      XMLReader reader = factory.newSAXParser().getXMLReader();
      DefaultHandler2 handler = new DefaultHandler2()
      {
        @Override
        public void startDTD(String name, String publicId, String systemId)
        {
          root[0] = publicId;
          root[1] = systemId;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
        {
          root[2] = uri == null || uri.isEmpty() ? null : uri;
          root[3] = localName == null || localName.isEmpty() ? qName : localName;
          throw new SAXException(_STOP);
        }

        @Override
        public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
        {
          return new InputSource(new StringReader(""));
        }
      };
      reader.setContentHandler(handler);
      reader.setEntityResolver(handler);
      reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
      InputSource source = new InputSource(in);
      source.setSystemId(url.toExternalForm());
      reader.parse(source);
    }
    catch (SAXException e)
    {
      if (_STOP.equals(e.getMessage()))
        return root;
    }
    catch (IOException | javax.xml.parsers.ParserConfigurationException e)
    {
      // not readable
    }
    return null;
  }

  private static String _rootKey(String namespace, String localName)
  {
    return (namespace == null ? "" : namespace) + "}" + localName;
  }

  private static final String _STOP = "XMLRecognizer: root element found";
}
