// Stands in for JDeveloper's class oracle.ide.net.DefaultURLFilter.
package oracle.ide.net;

import java.net.URL;
import java.util.Locale;

/**
 * Accepts folders and the files with one of the given extensions (all files
 * when there are none); the description names the file type in a chooser.
 */
public class DefaultURLFilter implements URLFilter
{
  private final String _description;
  private final String[] _extensions;

  public DefaultURLFilter(String description, String[] extensions)
  {
    _description = description;
    _extensions = extensions == null ? new String[0] : extensions.clone();
  }

  public String getDescription()
  {
    return _description;
  }

  public boolean accept(URL url)
  {
    if (_extensions.length == 0 || url.toExternalForm().endsWith("/") || URLFileSystem.isDirectory(url))
      return true;
    String name = URLFileSystem.getFileName(url).toLowerCase(Locale.ROOT);
    for (String ext : _extensions)
    {
      if (name.endsWith(ext.toLowerCase(Locale.ROOT)))
        return true;
    }
    return false;
  }

  @Override
  public String toString()
  {
    return _description;
  }
}
