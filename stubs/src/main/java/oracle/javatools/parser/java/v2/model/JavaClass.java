// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.JavaClass.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

import oracle.jdeveloper.java.JavaManager;

/**
 * A class, interface, array or primitive type (void included) as its
 * JavaManager sees it. The manager hands out one instance per name, so
 * instances compare with ==; every question is answered from the
 * manager's current analysis of the JDK, the class path and the sources.
 */
public class JavaClass extends JavaType
{
  private final JavaManager _manager;

  public JavaClass(JavaManager manager, String qualifiedName)
  {
    super(qualifiedName);
    _manager = manager;
  }

  public boolean isPrimitive()
  {
    return JavaManager.isPrimitiveName(getQualifiedName());
  }

  /** The component type of an array, else null. */
  public JavaClass getComponentType()
  {
    String name = getQualifiedName();
    return isArray() ? _manager.getClass(name.substring(0, name.length() - 2)) : null;
  }

  /** java.lang.reflect.Modifier bits, INTERFACE included for interfaces. */
  public int getModifiers()
  {
    if (isPrimitive())
      return Modifier.PUBLIC | Modifier.FINAL | Modifier.ABSTRACT;
    if (isArray())
    {
      JavaClass c = getComponentType();
      int access = c == null ? Modifier.PUBLIC : c.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE);
      return access | Modifier.FINAL | Modifier.ABSTRACT;
    }
    synchronized (_manager)
    {
      TypeElement e = _element();
      if (e == null)
        return 0;
      int mods = isInterface() ? Modifier.INTERFACE : 0;
      for (javax.lang.model.element.Modifier m : e.getModifiers())
        mods |= _bit(m);
      return mods;
    }
  }

  /** The class this one is nested in, or null for a top-level class. */
  public JavaClass getOwningClass()
  {
    synchronized (_manager)
    {
      TypeElement e = _element();
      Element outer = e == null ? null : e.getEnclosingElement();
      return outer instanceof TypeElement ? _manager.getClassFor(outer.asType()) : null;
    }
  }

  /** "" for the default package and for primitives. */
  public String getPackageName()
  {
    if (isArray())
      return getComponentType() == null ? "" : getComponentType().getPackageName();
    synchronized (_manager)
    {
      TypeElement e = _element();
      return e == null ? "" : _manager.getElements().getPackageOf(e).getQualifiedName().toString();
    }
  }

  public boolean isAbstract()
  {
    return !isPrimitive() && !isArray() && Modifier.isAbstract(getModifiers());
  }

  public boolean isInterface()
  {
    synchronized (_manager)
    {
      TypeElement e = _element();
      return e != null && (e.getKind() == ElementKind.INTERFACE || e.getKind() == ElementKind.ANNOTATION_TYPE);
    }
  }

  /** The superclass; null for Object, interfaces, primitives. Object for arrays. */
  public JavaClass getSuperclass()
  {
    if (isArray())
      return _manager.getClass("java.lang.Object");
    synchronized (_manager)
    {
      TypeElement e = _element();
      return e == null ? null : _manager.getClassFor(e.getSuperclass());
    }
  }

  /** The interfaces this class or interface names as its direct super types. */
  public Collection<JavaClass> getInterfaces()
  {
    List<JavaClass> list = new ArrayList<JavaClass>();
    synchronized (_manager)
    {
      TypeElement e = _element();
      if (e != null)
        for (TypeMirror t : e.getInterfaces())
          list.add(_manager.getClassFor(t));
    }
    return list;
  }

  /**
   * True when a value of the other type can be assigned to this one (as
   * Class.isAssignableFrom, without primitive widening). Compares names,
   * so classes of different managers can be compared.
   */
  public boolean isAssignableFrom(JavaClass other)
  {
    if (other == null)
      return false;
    String name = getQualifiedName();
    if (name.equals(other.getQualifiedName()))
      return true;
    if (isPrimitive() || other.isPrimitive())
      return false;
    if (name.equals("java.lang.Object"))
      return true;
    if (other.isArray())
    {
      if (isArray())
      {
        JavaClass mine = getComponentType(), theirs = other.getComponentType();
        return mine != null && !mine.isPrimitive() && mine.isAssignableFrom(theirs);
      }
      return name.equals("java.lang.Cloneable") || name.equals("java.io.Serializable");
    }
    Set<String> seen = new HashSet<String>();
    Deque<JavaClass> todo = new ArrayDeque<JavaClass>();
    todo.add(other);
    while (!todo.isEmpty())
    {
      JavaClass c = todo.poll();
      if (!seen.add(c.getQualifiedName()))
        continue;
      if (name.equals(c.getQualifiedName()))
        return true;
      if (c.getSuperclass() != null)
        todo.add(c.getSuperclass());
      todo.addAll(c.getInterfaces());
    }
    return false;
  }

  /**
   * The methods of the class: declared and inherited (not constructors,
   * not overridden ones).
   */
  public Collection getMethods()
  {
    List<JavaMethod> methods = new ArrayList<JavaMethod>();
    synchronized (_manager)
    {
      TypeElement e = _element();
      if (e == null)
        return Collections.EMPTY_LIST;
      for (Element m : _manager.getElements().getAllMembers(e))
      {
        if (m.getKind() != ElementKind.METHOD)
          continue;
        ExecutableElement x = (ExecutableElement) m;
        List<JavaVariable> params = new ArrayList<JavaVariable>();
        for (VariableElement p : x.getParameters())
          params.add(new JavaVariable(p.getSimpleName().toString(), _manager.getClassFor(p.asType())));
        List<JavaClass> exceptions = new ArrayList<JavaClass>();
        for (TypeMirror t : x.getThrownTypes())
          exceptions.add(_manager.getClassFor(t));
        int mods = 0;
        for (javax.lang.model.element.Modifier mod : x.getModifiers())
          mods |= _bit(mod);
        methods.add(new JavaMethod(_manager.getClassFor(x.getEnclosingElement().asType()),
                                   x.getSimpleName().toString(), mods, params,
                                   _manager.getClassFor(x.getReturnType()), exceptions));
      }
    }
    return methods;
  }

  private TypeElement _element()
  {
    return isPrimitive() || isArray() ? null : _manager.getTypeElement(getQualifiedName());
  }

  private static int _bit(javax.lang.model.element.Modifier m)
  {
    switch (m)
    {
      case PUBLIC: return Modifier.PUBLIC;
      case PROTECTED: return Modifier.PROTECTED;
      case PRIVATE: return Modifier.PRIVATE;
      case ABSTRACT: return Modifier.ABSTRACT;
      case STATIC: return Modifier.STATIC;
      case FINAL: return Modifier.FINAL;
      case TRANSIENT: return Modifier.TRANSIENT;
      case VOLATILE: return Modifier.VOLATILE;
      case SYNCHRONIZED: return Modifier.SYNCHRONIZED;
      case NATIVE: return Modifier.NATIVE;
      case STRICTFP: return Modifier.STRICT;
      default: return 0;
    }
  }
}
