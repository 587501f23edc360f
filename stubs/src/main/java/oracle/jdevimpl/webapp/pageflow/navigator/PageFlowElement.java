// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement.
package oracle.jdevimpl.webapp.pageflow.navigator;

public interface PageFlowElement
{
}
