// Stands in for JDeveloper's interface oracle.jdeveloper.runner.BrowseablePath.
package oracle.jdeveloper.runner;

/**
 * Something a browser can be started on: its path below the web root.
 */
public interface BrowseablePath
{
  String getBrowseablePath();
}
