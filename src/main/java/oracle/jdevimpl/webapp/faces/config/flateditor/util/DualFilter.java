/*
 * Filters choices for the JDeveloper class picker and class-package browser. Every package passes,
 * and a class passes when it is public and assignable to at least one of the classes named at
 * construction. Those classes are resolved once through the project's JavaManager.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.lang.reflect.Modifier;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.controls.classpick.Filter;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.java.JavaManager;

class DualFilter implements Filter, ClassPackageBrowserFilterV2 {
  private JavaClass[] _classes;
  private JavaManager _manager;

  /**
   * Create a filter accepting public classes assignable to one of the
   * given classes; a class that the project cannot resolve filters nothing.
   */
  public DualFilter(Project project, String[] names) {
    super();
    _manager = JavaManager.getJavaManager(project);
    _classes = new JavaClass[names.length];
    for (int i = 0; i < _classes.length; i++)
      _classes[i] = _manager.getClass(names[i]);
  }

  public boolean acceptPackageName(String packageName) {
    return true;
  }

  public boolean acceptClassName(String packageName, String className) {
    String fqName =
      (packageName == null || "".equals(packageName)) ? className : packageName +
      '.' + className;
    // The name is resolved through the same manager, so a name the project cannot resolve yields
    // null, which acceptClass accepts.
    return acceptClass(_manager.getClass(fqName));
  }

  public boolean acceptPackage(String pkg) {
    return true;
  }

  public boolean acceptClass(JavaClass cls) {
    if (cls == null) {
      return true;
    }

    // Even with an unresolved entry, a class must still be public to pass the loop below.
    if (_classes == null || _classes.length == 0) {
      return true;
    }

    boolean result = false;
    if (Modifier.isPublic(cls.getModifiers())) {

      for (int i = 0; i < _classes.length; i++) {
        // With names {"a.B", "c.D"}, a public subclass of c.D fails the first test and returns
        // true on the second.
        result = _classes[i] == null || _classes[i].isAssignableFrom(cls);
        if (result)
          return result;
      }
    }
    return result;
  }
}
