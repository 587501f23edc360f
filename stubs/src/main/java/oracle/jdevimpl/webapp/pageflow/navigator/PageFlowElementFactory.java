// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import oracle.ide.model.Project;

/**
 * Makes the page-flow element of a file of a project.
 */
public interface PageFlowElementFactory
{
  PageFlowElement createPageFlowElement(Project project, URL sourceFile);
}
