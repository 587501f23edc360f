// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowFilter.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import oracle.ide.model.Project;

/**
 * Decides whether a file of a project shows as a page flow.
 */
public interface PageFlowFilter
{
  boolean accept(Project project, URL pageFlowUrl);
}
