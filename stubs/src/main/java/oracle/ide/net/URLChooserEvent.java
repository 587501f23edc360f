// Stands in for JDeveloper's class oracle.ide.net.URLChooserEvent.
package oracle.ide.net;

import java.net.URL;
import java.util.EventObject;

/**
 * A change of a URLChooser; carries the URL selected at that time.
 */
public class URLChooserEvent extends EventObject
{
  private final URL _url;

  public URLChooserEvent(URLChooser source, URL url)
  {
    super(source);
    _url = url;
  }

  public URLChooser getChooser()
  {
    return (URLChooser) getSource();
  }

  public URL getURL()
  {
    return _url;
  }
}
