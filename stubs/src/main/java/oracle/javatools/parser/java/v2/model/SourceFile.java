// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.SourceFile.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * A Java source file being written: package, imports and classes. A
 * transaction's commit puts its Java text into the text buffer.
 */
public class SourceFile
{
  private final TextBuffer _buffer;
  private String _packageName;
  private final Set<String> _imports = new LinkedHashSet<String>();
  private final List<SourceClass> _classes = new ArrayList<SourceClass>();

  public SourceFile(TextBuffer buffer)
  {
    _buffer = buffer;
  }

  public TextBuffer getTextBuffer()
  {
    return _buffer;
  }

  public SourceTransaction beginTransaction()
  {
    return new SourceTransaction(this);
  }

  public void setPackageName(String packageName)
  {
    _packageName = packageName;
  }

  public String getPackageName()
  {
    return _packageName;
  }

  /** Imports a class by qualified name (names without a package are ignored). */
  public void addImport(String qualifiedName)
  {
    if (qualifiedName.indexOf('.') > 0)
      _imports.add(qualifiedName);
  }

  public SourceClass addClass(String name, int modifiers)
  {
    SourceClass c = new SourceClass(this, name, modifiers);
    _classes.add(c);
    return c;
  }

  /** The Java text of the file. */
  public String getText()
  {
    StringBuilder sb = new StringBuilder();
    if (_packageName != null && !_packageName.isEmpty())
      sb.append("package ").append(_packageName).append(";\n\n");
    int imports = 0;
    for (String i : _imports)
    {
      String pkg = i.substring(0, i.lastIndexOf('.'));
      if (_imported(i) && !pkg.equals(_packageName) && !pkg.equals("java.lang"))
      {
        sb.append("import ").append(i).append(";\n");
        imports++;
      }
    }
    if (imports > 0)
      sb.append('\n');
    for (int i = 0; i < _classes.size(); i++)
    {
      if (i > 0)
        sb.append('\n');
      _classes.get(i).write(sb);
    }
    return sb.toString();
  }

  /** The simple name when the file imports the class, else the qualified name. */
  String useName(String qualifiedName)
  {
    return _imports.contains(qualifiedName) && _imported(qualifiedName) ? _simpleName(qualifiedName) : qualifiedName;
  }

  /** False for an import whose simple name is a class of this file (it would clash). */
  private boolean _imported(String qualifiedName)
  {
    for (SourceClass c : _classes)
      if (c.getName().equals(_simpleName(qualifiedName)))
        return false;
    return true;
  }

  private static String _simpleName(String qualifiedName)
  {
    return qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
  }
}
