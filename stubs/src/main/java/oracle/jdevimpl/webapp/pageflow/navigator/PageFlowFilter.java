// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowFilter.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import oracle.ide.model.Project;

public interface PageFlowFilter
{
  boolean accept(Project project, URL pageFlowUrl);
}
