// Stands in for JDeveloper's class oracle.bali.xml.model.resource.PaternalResourceBundle.
package oracle.bali.xml.model.resource;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * A bundle that answers from the first of its parents that holds a key.
 */
public class PaternalResourceBundle extends ResourceBundle
{
  private final ResourceBundle[] _parents;

  public PaternalResourceBundle(ResourceBundle[] parents)
  {
    _parents = parents;
  }

  @Override
  protected Object handleGetObject(String key)
  {
    for (ResourceBundle parent : _parents)
    {
      if (parent == null)
        continue;
      try
      {
        return parent.getObject(key);
      }
      catch (MissingResourceException e)
      {
        // try the next parent
      }
    }
    return null;
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Set<String> keys = new LinkedHashSet<String>();
    for (ResourceBundle parent : _parents)
    {
      if (parent != null)
        keys.addAll(parent.keySet());
    }
    return Collections.enumeration(keys);
  }
}
