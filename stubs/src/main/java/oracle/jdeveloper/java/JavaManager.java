// Stands in for JDeveloper's class oracle.jdeveloper.java.JavaManager.
package oracle.jdeveloper.java;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.lang.model.element.TypeElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

import com.sun.source.util.JavacTask;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The Java classes a project sees: the JDK, its class path (PathsConfiguration:
 * classes/ and lib/*.jar) and its sources (src/**&#47;*.java). The JDK's
 * compiler answers (a JavacTask over the source path and class path, asked
 * through javax.lang.model); the task is made anew when a source or class
 * path file has changed. One JavaClass instance per type name.
 */
public class JavaManager
{
  private static final Map<Project, JavaManager> _MANAGERS = new WeakHashMap<Project, JavaManager>();
  private static final Set<String> _PRIMITIVES = Set.of("boolean", "byte", "char", "short", "int", "long",
                                                        "float", "double", "void");

  private final WeakReference<Project> _project;
  private final Map<String, JavaClass> _classes = new HashMap<String, JavaClass>();
  private final Map<String, TypeElement> _elements = new HashMap<String, TypeElement>();
  private JavacTask _task;
  private long _stamp;

  private JavaManager(Project project)
  {
    _project = new WeakReference<Project>(project);
  }

  /** The project's manager (one per project). */
  public static synchronized JavaManager getJavaManager(Project project)
  {
    JavaManager manager = _MANAGERS.get(project);
    if (manager == null)
    {
      manager = new JavaManager(project);
      _MANAGERS.put(project, manager);
    }
    return manager;
  }

  /** True for the primitive type names and "void". */
  public static boolean isPrimitiveName(String name)
  {
    return _PRIMITIVES.contains(name);
  }

  /**
   * The class of the qualified (or binary, with '$') name; "int", "void"
   * and array names ("x.Y[]") too. Null when there is no such class.
   */
  public synchronized JavaClass getClass(String name)
  {
    if (name == null)
      return null;
    _refresh();
    if (isPrimitiveName(name))
      return _handle(name);
    if (name.endsWith("[]"))
      return getClass(name.substring(0, name.length() - 2)) == null ? null : _handle(name);
    TypeElement e = getTypeElement(name);
    if (e == null && name.indexOf('$') > 0)
      e = getTypeElement(name.replace('$', '.'));
    return e == null ? null : _handle(e.getQualifiedName().toString());
  }

  /** A SourceFile writing into the JavaSourceNode of the URL. */
  public SourceFile createSourceFile(URL url) throws IllegalAccessException, InstantiationException
  {
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, url);
    return new SourceFile(node.acquireTextBuffer());
  }

  /**
   * The qualified names of the top-level classes in the project's source
   * path and class path (not the JDK's), sorted.
   */
  public synchronized List<String> getClassNames()
  {
    Set<String> names = new TreeSet<String>();
    for (File root : _paths(true))
      _collectNames(root, root, ".java", names);
    for (File entry : _paths(false))
    {
      if (entry.isDirectory())
        _collectNames(entry, entry, ".class", names);
      else if (entry.isFile())
      {
        try (JarFile jar = new JarFile(entry))
        {
          for (Enumeration<? extends ZipEntry> en = jar.entries(); en.hasMoreElements(); )
            _addName(en.nextElement().getName(), ".class", names);
        }
        catch (IOException e)
        {
          // not a readable jar: no classes
        }
      }
    }
    return new ArrayList<String>(names);
  }

  /** The type element of the current analysis, or null. */
  public synchronized TypeElement getTypeElement(String name)
  {
    if (!_elements.containsKey(name))
      _elements.put(name, _task().getElements().getTypeElement(name));
    return _elements.get(name);
  }

  public synchronized Elements getElements()
  {
    return _task().getElements();
  }

  /**
   * The JavaClass of a type of the current analysis, erased (type variables
   * become their bounds); null for "no type" (the superclass of Object).
   */
  public synchronized JavaClass getClassFor(TypeMirror type)
  {
    TypeKind kind = type.getKind();
    if (kind == TypeKind.NONE || kind == TypeKind.NULL)
      return null;
    if (kind == TypeKind.VOID)
      return _handle("void");
    if (kind == TypeKind.ERROR)
      return _handle(type.toString());
    TypeMirror t = _task().getTypes().erasure(type);
    if (t.getKind().isPrimitive())
      return _handle(t.toString());
    if (t.getKind() == TypeKind.ARRAY)
      return _handle(getClassFor(((ArrayType) t).getComponentType()).getQualifiedName() + "[]");
    if (t.getKind() == TypeKind.DECLARED)
      return _handle(((TypeElement) ((DeclaredType) t).asElement()).getQualifiedName().toString());
    return _handle(t.toString());
  }

  private JavaClass _handle(String name)
  {
    JavaClass c = _classes.get(name);
    if (c == null)
    {
      c = new JavaClass(this, name);
      _classes.put(name, c);
    }
    return c;
  }

  private JavacTask _task()
  {
    if (_task == null)
    {
      JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
      StandardJavaFileManager files = compiler.getStandardFileManager(d -> { }, null, StandardCharsets.UTF_8);
      try
      {
        files.setLocation(StandardLocation.SOURCE_PATH, _paths(true));
        files.setLocation(StandardLocation.CLASS_PATH, _paths(false));
      }
      catch (IOException e)
      {
        throw new IllegalStateException(e);
      }
      _task = (JavacTask) compiler.getTask(Writer.nullWriter(), files, d -> { },
                                           Arrays.asList("-proc:none"), null, null);
    }
    return _task;
  }

  /** Drops the analysis when a file of the source or class path changed. */
  private void _refresh()
  {
    long stamp = 1;
    for (boolean source : new boolean[] { true, false })
      for (File f : _paths(source))
        stamp = _stamp(f, stamp);
    if (stamp != _stamp)
    {
      _stamp = stamp;
      _task = null;
      _elements.clear();
    }
  }

  private static long _stamp(File f, long stamp)
  {
    stamp = stamp * 31 + f.getPath().hashCode();
    File[] children = f.listFiles();
    if (children == null)
      return (stamp * 31 + f.lastModified()) * 31 + f.length();
    Arrays.sort(children);
    for (File c : children)
    {
      String n = c.getName();
      if (c.isDirectory() || n.endsWith(".java") || n.endsWith(".class"))
        stamp = _stamp(c, stamp);
    }
    return stamp;
  }

  /** The source path folders or the class path entries as files. */
  private List<File> _paths(boolean source)
  {
    Project project = _project.get();
    if (project == null)
      return Collections.emptyList();
    PathsConfiguration paths = PathsConfiguration.getInstance(project);
    List<File> list = new ArrayList<File>();
    for (URL url : (source ? paths.getProjectSourcePath() : paths.getClassPath()).getEntries())
      list.add(URLFileSystem.toFile(url));
    return list;
  }

  private static void _collectNames(File root, File f, String suffix, Set<String> names)
  {
    File[] children = f.listFiles();
    if (children == null)
      _addName(root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/'), suffix, names);
    else
      for (File c : children)
        _collectNames(root, c, suffix, names);
  }

  private static void _addName(String path, String suffix, Set<String> names)
  {
    if (path.endsWith(suffix) && path.indexOf('$') < 0 && !path.startsWith("META-INF/") &&
        !path.endsWith("-info" + suffix))
      names.add(path.substring(0, path.length() - suffix.length()).replace('/', '.'));
  }
}
