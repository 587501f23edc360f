// Stands in for JDeveloper's class oracle.ide.model.ContentLevel.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;

/**
 * Keeps the content-level filters that navigators ask for extra elements
 * (page flows) of a project.
 */
public class ContentLevel
{
  private static final List<IndexedPageFlowFolderContentLevelFilter> _filters =
    new CopyOnWriteArrayList<IndexedPageFlowFolderContentLevelFilter>();

  public static void addAsynchronousContentLevelFilter(IndexedPageFlowFolderContentLevelFilter filter)
  {
    if (!_filters.contains(filter))
      _filters.add(filter);
  }

  public static List<IndexedPageFlowFolderContentLevelFilter> getAsynchronousContentLevelFilters()
  {
    return _filters;
  }
}
