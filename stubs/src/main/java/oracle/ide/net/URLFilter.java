// Stands in for JDeveloper's class oracle.ide.net.URLFilter.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter
{
  boolean accept(URL p0);
}
