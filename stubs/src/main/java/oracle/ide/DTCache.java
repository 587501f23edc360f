// Stands in for JDeveloper's class oracle.ide.DTCache.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

/**
 * Design-time preferences kept for the session.
 */
public class DTCache
{
  private final Map<String, Object> _values = new HashMap<String, Object>();

  public synchronized boolean getBoolean(String key, boolean defaultValue)
  {
    Object value = _values.get(key);
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }

  public synchronized void putBoolean(String key, boolean value)
  {
    _values.put(key, value);
  }
}
