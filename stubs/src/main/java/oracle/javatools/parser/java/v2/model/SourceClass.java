// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.SourceClass.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A class being written into a SourceFile: modifiers, name, superclass,
 * super interfaces and no-argument constructors.
 */
public class SourceClass
{
  private final SourceFile _file;
  private final String _name;
  private final int _modifiers;
  private String _superclass;
  private final List<String> _interfaces = new ArrayList<String>();
  private final List<Integer> _constructors = new ArrayList<Integer>();

  SourceClass(SourceFile file, String name, int modifiers)
  {
    _file = file;
    _name = name;
    _modifiers = modifiers;
  }

  public String getName()
  {
    return _name;
  }

  public void setSuperclass(String qualifiedName)
  {
    _superclass = qualifiedName;
  }

  public void addSuperInterface(String qualifiedName)
  {
    if (!_interfaces.contains(qualifiedName))
      _interfaces.add(qualifiedName);
  }

  /** Adds a constructor without parameters and with an empty body. */
  public void addConstructor(int modifiers)
  {
    _constructors.add(modifiers);
  }

  /** The class declaration as Java text. */
  void write(StringBuilder sb)
  {
    sb.append(_prefix(_modifiers)).append("class ").append(_name);
    if (_superclass != null)
      sb.append(" extends ").append(_file.useName(_superclass));
    for (int i = 0; i < _interfaces.size(); i++)
      sb.append(i == 0 ? " implements " : ", ").append(_file.useName(_interfaces.get(i)));
    sb.append("\n{\n");
    for (int i = 0; i < _constructors.size(); i++)
      sb.append(i == 0 ? "" : "\n").append("  ").append(_prefix(_constructors.get(i))).append(_name)
        .append("()\n  {\n  }\n");
    sb.append("}\n");
  }

  private static String _prefix(int modifiers)
  {
    String s = Modifier.toString(modifiers);
    return s.isEmpty() ? s : s + ' ';
  }
}
