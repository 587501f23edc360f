// Stands in for JDeveloper's class oracle.bali.xml.grammar.QualifiedName.
package oracle.bali.xml.grammar;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A namespace URI and a local name. Instances are interned: one per pair.
 */
public final class QualifiedName
{
  private static final ConcurrentHashMap<String, QualifiedName> _NAMES =
    new ConcurrentHashMap<String, QualifiedName>();

  private final String _namespace;
  private final String _name;

  private QualifiedName(String namespace, String name)
  {
    _namespace = namespace;
    _name = name;
  }

  /**
   * The interned name; an empty namespace counts as no namespace.
   */
  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    if (namespace != null && namespace.isEmpty())
      namespace = null;
    String key = namespace == null ? name : "{" + namespace + "}" + name;
    QualifiedName qn = _NAMES.get(key);
    if (qn == null)
    {
      QualifiedName old = _NAMES.putIfAbsent(key, qn = new QualifiedName(namespace, name));
      if (old != null)
        qn = old;
    }
    return qn;
  }

  public String getName()
  {
    return _name;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof QualifiedName))
      return false;
    QualifiedName q = (QualifiedName)o;
    return _eq(_name, q._name) && _eq(_namespace, q._namespace);
  }

  @Override
  public int hashCode()
  {
    return (_name == null ? 0 : _name.hashCode()) * 31 +
           (_namespace == null ? 0 : _namespace.hashCode());
  }

  @Override
  public String toString()
  {
    return _namespace == null ? _name : "{" + _namespace + "}" + _name;
  }

  private static boolean _eq(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }
}
