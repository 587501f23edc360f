// Stands in for JDeveloper's class oracle.bali.xml.metadata.ImmutableXmlKey.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/**
 * An XmlKey whose path never changes; equal keys are equal by node type,
 * path, attribute name and namespace, and intern() gives one instance for them.
 */
public class ImmutableXmlKey implements XmlKey
{
  private static final ConcurrentHashMap<ImmutableXmlKey, ImmutableXmlKey> _INTERNED =
    new ConcurrentHashMap<ImmutableXmlKey, ImmutableXmlKey>();

  private final short _type;
  private final List<QualifiedName> _path;
  private final QualifiedName _attribute;
  private final String _namespace;

  protected ImmutableXmlKey(short type, List<QualifiedName> path, QualifiedName attribute, String namespace)
  {
    _type = type;
    _path = Collections.unmodifiableList(new ArrayList<QualifiedName>(path));
    _attribute = attribute;
    _namespace = namespace;
  }

  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return createElementKey(QualifiedName.getQualifiedName(namespace, localName));
  }

  public static ImmutableXmlKey createElementKey(QualifiedName name)
  {
    return createElementKey(Collections.singletonList(name));
  }

  /**
   * An element key for a path of QualifiedNames from the root.
   */
  public static ImmutableXmlKey createElementKey(List path)
  {
    return new ImmutableXmlKey(Node.ELEMENT_NODE, (List<QualifiedName>)path, null, null);
  }

  public static XmlKey createAttributeKey(QualifiedName element, QualifiedName attribute)
  {
    return createAttributeKey(Collections.singletonList(element), attribute);
  }

  /**
   * An attribute key for the attribute of the element at the given path.
   */
  public static ImmutableXmlKey createAttributeKey(List<QualifiedName> elementPath, QualifiedName attribute)
  {
    return new ImmutableXmlKey(Node.ATTRIBUTE_NODE, elementPath, attribute, null);
  }

  public static XmlKey createNamespaceKey(String namespace)
  {
    return new ImmutableXmlKey(NAMESPACE_KEY, Collections.<QualifiedName>emptyList(), null, namespace);
  }

  /**
   * The one instance equal to this key.
   */
  public XmlKey intern()
  {
    ImmutableXmlKey old = _INTERNED.putIfAbsent(this, this);
    return old == null ? this : old;
  }

  public QualifiedName getAttributeQName()
  {
    return _attribute;
  }

  public QualifiedName getElementQName()
  {
    return _path.isEmpty() ? null : _path.get(_path.size() - 1);
  }

  public String getLocalName()
  {
    QualifiedName qn = _attribute != null ? _attribute : getElementQName();
    return qn == null ? null : qn.getName();
  }

  public String getNamespace()
  {
    QualifiedName qn = _attribute != null ? _attribute : getElementQName();
    return qn == null ? _namespace : qn.getNamespace();
  }

  public short getNodeType()
  {
    return _type;
  }

  public List<QualifiedName> getElementPath()
  {
    return _path;
  }

  public XmlKey getParentKey()
  {
    if (_type == Node.ATTRIBUTE_NODE)
      return createElementKey(_path);
    if (_path.size() < 2)
      return null;
    return createElementKey(_path.subList(0, _path.size() - 1));
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ImmutableXmlKey))
      return false;
    ImmutableXmlKey k = (ImmutableXmlKey)o;
    return _type == k._type && _path.equals(k._path) &&
           (_attribute == null ? k._attribute == null : _attribute.equals(k._attribute)) &&
           (_namespace == null ? k._namespace == null : _namespace.equals(k._namespace));
  }

  @Override
  public int hashCode()
  {
    return _type * 961 + _path.hashCode() * 31 +
           (_attribute == null ? 0 : _attribute.hashCode()) +
           (_namespace == null ? 0 : _namespace.hashCode());
  }

  @Override
  public String toString()
  {
    if (_type == NAMESPACE_KEY)
      return "xmlns:" + _namespace;
    StringBuilder s = new StringBuilder();
    for (QualifiedName qn : _path)
      s.append('/').append(qn);
    if (_attribute != null)
      s.append("/@").append(_attribute);
    return s.toString();
  }
}
