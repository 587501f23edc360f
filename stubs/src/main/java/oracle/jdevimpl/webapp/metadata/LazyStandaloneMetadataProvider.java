// Stands in for JDeveloper's class oracle.jdevimpl.webapp.metadata.LazyStandaloneMetadataProvider.
package oracle.jdevimpl.webapp.metadata;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A metadata provider read from an XML file on first use; keys it has no entry
 * for are handed to the base provider. The file:
 * <pre>
 * &lt;metadata namespace="default namespace of the entries">
 *   &lt;function prefix="p" name="f" class="a.B" method="m"/>   (a public static method)
 *   &lt;namespace>items&lt;/namespace>                          (items of the namespace key)
 *   &lt;element name="local-name">items&lt;/element>             (items of the element key)
 *   &lt;attribute element="local-name" name="attr">items&lt;/attribute>
 * &lt;/metadata>
 * </pre>
 * Every entry may carry its own namespace="...". An item is a child element
 * whose name is the item name and whose trimmed text is the value. Element keys
 * are matched by the element's qualified name (its last path step).
 */
public class LazyStandaloneMetadataProvider implements MetadataProvider
{
  public LazyStandaloneMetadataProvider(URL url, MetadataProvider base)
  {
    _url = url;
    _base = base;
  }

  public Object getFunction(String prefix, String localName)
  {
    Object function = _load()._functions.get(prefix + ':' + localName);
    return function != null || _base == null ? function : _base.getFunction(prefix, localName);
  }

  public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName name)
  {
    return _base == null ? Collections.<StructuredMetadataBean>emptyList() : _base.getGlobalMetadata(name);
  }

  public Map getMetadata(Object key)
  {
    Map<String, String> items = _load()._entries.get(_id(key));
    if (items != null)
      return Collections.unmodifiableMap(items);
    return _base == null ? Collections.emptyMap() : _base.getMetadata(key);
  }

  public Object getMetadataItem(Object key, Object item)
  {
    Map<String, String> items = _load()._entries.get(_id(key));
    if (items != null && items.containsKey(item))
      return items.get(item);
    return _base == null ? null : _base.getMetadataItem(key, item);
  }

  public Collection getPseudoXmlKeys(Object key)
  {
    return _base == null ? Collections.emptyList() : _base.getPseudoXmlKeys(key);
  }

  // The entry id of a key: N|ns, E|ns|name or A|ns|element|attribute.
  private static String _id(Object key)
  {
    if (!(key instanceof XmlKey))
      return null;
    XmlKey xmlKey = (XmlKey) key;
    QualifiedName element = xmlKey.getElementQName();
    switch (xmlKey.getNodeType())
    {
      case 0:
        return "N|" + _ns(xmlKey.getNamespace());
      case 1:
        return element == null ? null : "E|" + _ns(element.getNamespace()) + '|' + element.getName();
      case 2:
        QualifiedName attribute = xmlKey.getAttributeQName();
        return element == null || attribute == null ? null :
          "A|" + _ns(element.getNamespace()) + '|' + element.getName() + '|' + attribute.getName();
      default:
        return null;
    }
  }

  private static String _ns(String namespace)
  {
    return namespace == null ? "" : namespace;
  }

  private synchronized Content _load()
  {
    if (_content == null)
    {
      _content = new Content();
      if (_url != null)
      {
        try (InputStream in = _url.openStream())
        {
          _content.read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        }
        catch (Exception e)
        {
          Logger.getLogger(LazyStandaloneMetadataProvider.class.getName()).log(Level.SEVERE, "Cannot read metadata " + _url, e);
        }
      }
    }
    return _content;
  }

  private static final class Content
  {
    void read(Element root)
    {
      String defaultNs = root.getAttribute("namespace");
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (!(n instanceof Element))
          continue;
        Element e = (Element) n;
        String ns = e.hasAttribute("namespace") ? e.getAttribute("namespace") : defaultNs;
        String kind = e.getTagName();
        if ("function".equals(kind))
        {
          _readFunction(e);
          continue;
        }
        String id;
        if ("namespace".equals(kind))
          id = "N|" + ns;
        else if ("element".equals(kind))
          id = "E|" + ns + '|' + e.getAttribute("name");
        else if ("attribute".equals(kind))
          id = "A|" + ns + '|' + e.getAttribute("element") + '|' + e.getAttribute("name");
        else
          continue;
        Map<String, String> items = _entries.computeIfAbsent(id, k -> new LinkedHashMap<String, String>());
        for (Node i = e.getFirstChild(); i != null; i = i.getNextSibling())
        {
          if (i instanceof Element)
            items.put(((Element) i).getTagName(), i.getTextContent().trim());
        }
      }
    }

    private void _readFunction(Element e)
    {
      try
      {
        Class<?> cls = Class.forName(e.getAttribute("class"), true, LazyStandaloneMetadataProvider.class.getClassLoader());
        for (Method m : cls.getMethods())
        {
          if (m.getName().equals(e.getAttribute("method")) && Modifier.isStatic(m.getModifiers()))
            _functions.put(e.getAttribute("prefix") + ':' + e.getAttribute("name"), m);
        }
      }
      catch (ClassNotFoundException | LinkageError ex)
      {
        Logger.getLogger(LazyStandaloneMetadataProvider.class.getName()).log(Level.WARNING, "Metadata function class missing", ex);
      }
    }

    final Map<String, Map<String, String>> _entries = new HashMap<String, Map<String, String>>();
    final Map<String, Method> _functions = new HashMap<String, Method>();
  }

  private final URL _url;
  private final MetadataProvider _base;
  private Content _content;
}
