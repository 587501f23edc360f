// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter.
package oracle.jdevimpl.webapp.pageflow.navigator;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Project;

public class IndexedPageFlowFolderContentLevelFilter
{
  public IndexedPageFlowFolderContentLevelFilter()
  {
  }

  public IndexedPageFlowFolderContentLevelFilter(PageFlowElementFactory p0, PageFlowFilter p1)
  {
  }

  public QueryCriteria createQueryCriteria()
  {
    return null;
  }

  public boolean hasPageFlowElements(Project project)
  {
    return false;
  }
}
