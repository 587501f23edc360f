// Stands in for JDeveloper's class oracle.bali.xml.grammar.ElementDef.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The declaration of an element: its content type and the child elements its
 * content model allows, in content-model order, with whether each is required
 * (minOccurs at least 1 along the whole way down the model) and may repeat.
 * Filled by the grammar readers (XML Schema, DTD).
 */
public class ElementDef
{
  public ElementDef(String namespace, String name, Type type)
  {
    _namespace = namespace;
    _name = name;
    _type = type;
  }

  /** Declares a child; a name seen twice is merged (required if either is, repeatable). */
  public void addChild(ElementDef child, boolean required, boolean repeatable)
  {
    String name = child.getName();
    if (_children.containsKey(name))
      repeatable = true;
    else
      _children.put(name, child);
    if (required)
      _required.add(name);
    if (repeatable)
      _repeatable.add(name);
  }

  /** Marks the content as open to any element (xsd:any, DTD ANY). */
  public void setAnyChildren(boolean any)
  {
    _any = any;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _name;
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(_namespace, _name);
  }

  public Type getType()
  {
    return _type;
  }

  /** The declaration of the allowed child of that local name, or null if the content model has none. */
  public ElementDef getElementDefByName(String localName)
  {
    return _children.get(localName);
  }

  public List<ElementDef> getChildElementDefs()
  {
    return new ArrayList<ElementDef>(_children.values());
  }

  /** True if the content model allows a child of that local name. */
  public boolean isChildAllowed(String localName)
  {
    return _any || _children.containsKey(localName);
  }

  public boolean isChildRequired(String localName)
  {
    return _required.contains(localName);
  }

  public boolean isChildRepeatable(String localName)
  {
    return _repeatable.contains(localName);
  }

  /** Local names of the required children, in content-model order. */
  public List<String> getRequiredChildNames()
  {
    List<String> list = new ArrayList<String>();
    for (String name : _children.keySet())
    {
      if (_required.contains(name))
        list.add(name);
    }
    return list;
  }

  @Override
  public String toString()
  {
    return "ElementDef[" + _name + " " + _children.keySet() + "]";
  }

  private final String _namespace;
  private final String _name;
  private final Type _type;
  private final Map<String, ElementDef> _children = new LinkedHashMap<String, ElementDef>();
  private final Set<String> _required = new HashSet<String>();
  private final Set<String> _repeatable = new HashSet<String>();
  private boolean _any;
}
