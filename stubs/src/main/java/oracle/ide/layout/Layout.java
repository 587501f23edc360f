// Stands in for JDeveloper's class oracle.ide.layout.Layout.
package oracle.ide.layout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named IDE layout: which panes show, as string properties
 * (e.g. "Layout.ShowPalette" = "true").
 */
public class Layout
{
  private final String _name;
  private final Map<String, String> _properties = new ConcurrentHashMap<String, String>();

  public Layout(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String getProperty(String key)
  {
    return _properties.get(key);
  }

  public void setProperty(String key, String value)
  {
    _properties.put(key, value);
  }
}
