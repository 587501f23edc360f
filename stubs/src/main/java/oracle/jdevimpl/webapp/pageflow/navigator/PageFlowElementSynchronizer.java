// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer.
package oracle.jdevimpl.webapp.pageflow.navigator;

public class PageFlowElementSynchronizer
{
  public PageFlowElementSynchronizer()
  {
  }

  public PageFlowElementSynchronizer(PageFlowElementFactory p0, PageFlowFilter p1)
  {
  }
}
