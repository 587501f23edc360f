// Stands in for JDeveloper's class oracle.ide.model.ContentLevel.
package oracle.ide.model;

import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;

public class ContentLevel
{
  public ContentLevel()
  {
  }

  public static void addAsynchronousContentLevelFilter(IndexedPageFlowFolderContentLevelFilter p0)
  {
  }
}
