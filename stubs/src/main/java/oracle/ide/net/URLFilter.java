// Stands in for JDeveloper's class oracle.ide.net.URLFilter.
package oracle.ide.net;

import java.net.URL;

/**
 * Decides which URLs a listing or chooser takes.
 */
public interface URLFilter
{
  boolean accept(URL url);
}
