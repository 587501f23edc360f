// Stands in for JDeveloper's class oracle.ide.index.QueryCriteria.
package oracle.ide.index;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLRecognizer;

/**
 * What files a query wants, as key/value pairs. matches(URL) understands
 * "file.extension" (the name ends with it) and "xml.root.element" (the local
 * name of the XML root element); a criterion with another key never matches.
 */
public class QueryCriteria
{
  public static final String FILE_EXTENSION = "file.extension";
  public static final String XML_ROOT_ELEMENT = "xml.root.element";

  private final Map<String, String> _criteria = new LinkedHashMap<String, String>();

  public void put(String key, String value)
  {
    _criteria.put(key, value);
  }

  public String get(String key)
  {
    return _criteria.get(key);
  }

  public Map<String, String> getCriteria()
  {
    return new LinkedHashMap<String, String>(_criteria);
  }

  public boolean matches(URL url)
  {
    for (Map.Entry<String, String> e : _criteria.entrySet())
    {
      if (FILE_EXTENSION.equals(e.getKey()))
      {
        String name = URLFileSystem.getFileName(url).toLowerCase(Locale.ROOT);
        if (!name.endsWith(e.getValue().toLowerCase(Locale.ROOT)))
          return false;
      }
      else if (XML_ROOT_ELEMENT.equals(e.getKey()))
      {
        String[] root = XMLRecognizer.readRoot(url);
        if (root == null || !e.getValue().equals(root[3]))
          return false;
      }
      else
        return false;
    }
    return true;
  }
}
