// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.Filter.
package oracle.jdeveloper.controls.classpick;

/**
 * Decides by name which packages and classes a class picker offers.
 */
public interface Filter
{
  boolean acceptPackageName(String packageName);

  /** The package name is "" or null for the default package. */
  boolean acceptClassName(String packageName, String className);
}
