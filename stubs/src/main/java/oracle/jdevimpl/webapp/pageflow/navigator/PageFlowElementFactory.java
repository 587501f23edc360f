// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import oracle.ide.model.Project;

public interface PageFlowElementFactory
{
  PageFlowElement createPageFlowElement(Project project, URL sourceFile);
}
