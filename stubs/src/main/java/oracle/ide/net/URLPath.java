// Stands in for JDeveloper's class oracle.ide.net.URLPath.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ordered list of folders (URLs ending with a slash) and jar files, such
 * as a source path or a class path.
 */
public class URLPath
{
  private final List<URL> _entries = new ArrayList<URL>();

  public URLPath()
  {
  }

  public URLPath(URL... entries)
  {
    _entries.addAll(Arrays.asList(entries));
  }

  public void add(URL entry)
  {
    if (!_entries.contains(entry))
      _entries.add(entry);
  }

  public URL[] getEntries()
  {
    return _entries.toArray(new URL[0]);
  }

  public URL getFirstEntry()
  {
    return _entries.isEmpty() ? null : _entries.get(0);
  }

  /**
   * The URLs of relativePath inside each entry (a jar: URL for a jar entry)
   * where it exists, in path order; with firstOnly at most the first one.
   */
  public URL[] toQualifiedURL(String relativePath, boolean firstOnly)
  {
    List<URL> found = new ArrayList<URL>();
    for (URL entry : _entries)
    {
      URL url = entry.toExternalForm().endsWith("/") ? URLFactory.newURL(entry, relativePath)
                                                     : URLFactory.newJarURL(entry, relativePath);
      if (URLFileSystem.exists(url))
      {
        found.add(url);
        if (firstOnly)
          break;
      }
    }
    return found.toArray(new URL[0]);
  }

  @Override
  public String toString()
  {
    return _entries.toString();
  }
}
