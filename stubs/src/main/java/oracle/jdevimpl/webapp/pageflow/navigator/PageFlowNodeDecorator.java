// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator.
package oracle.jdevimpl.webapp.pageflow.navigator;

public class PageFlowNodeDecorator implements PageFlowElement
{
  public PageFlowNodeDecorator()
  {
  }

  public PageFlowNodeDecorator(oracle.ide.model.Node p0)
  {
  }
}
