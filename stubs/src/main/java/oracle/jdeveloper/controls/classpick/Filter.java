// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.Filter.
package oracle.jdeveloper.controls.classpick;

public interface Filter
{
}
