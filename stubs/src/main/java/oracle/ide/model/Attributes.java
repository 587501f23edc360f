// Stands in for JDeveloper's class oracle.ide.model.Attributes.
package oracle.ide.model;

import java.util.HashSet;
import java.util.Set;

/**
 * The set of flags of a node (ElementAttributes constants).
 */
public class Attributes
{
  private final Set<Object> _set = new HashSet<Object>();

  public Attributes duplicate()
  {
    Attributes copy = new Attributes();
    copy._set.addAll(_set);
    return copy;
  }

  public boolean isSet(Object attribute)
  {
    return _set.contains(attribute);
  }

  public void set(Object attribute)
  {
    _set.add(attribute);
  }

  public void unset(Object attribute)
  {
    _set.remove(attribute);
  }
}
