// Stands in for JDeveloper's class oracle.jdeveloper.runner.BrowseablePath.
package oracle.jdeveloper.runner;

public interface BrowseablePath
{
  String getBrowseablePath();
}
