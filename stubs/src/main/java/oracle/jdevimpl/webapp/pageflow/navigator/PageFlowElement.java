// Stands in for JDeveloper's interface oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

/**
 * A page flow shown by the page-flow navigator.
 */
public interface PageFlowElement
{
  URL getURL();

  String getShortLabel();
}
