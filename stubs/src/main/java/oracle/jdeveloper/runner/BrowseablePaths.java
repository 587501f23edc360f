// Stands in for JDeveloper's class oracle.jdeveloper.runner.BrowseablePaths.
package oracle.jdeveloper.runner;

public interface BrowseablePaths
{
}
