// Stands in for JDeveloper's interface oracle.jdeveloper.runner.BrowseablePaths.
package oracle.jdeveloper.runner;

import oracle.ide.model.Displayable;

/**
 * Something with several browseable paths, each with a displayable for
 * choosing it.
 */
public interface BrowseablePaths extends BrowseablePath
{
  int getBrowseablePathCount();

  String getBrowseablePath(int index);

  Displayable getDisplayable(int index);
}
