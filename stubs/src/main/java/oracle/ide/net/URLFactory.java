// Stands in for JDeveloper's class oracle.ide.net.URLFactory.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Makes file: and jar: URLs. A relative spec is always taken relative to the
 * base as a folder, also when it starts with a slash (web.xml and the project
 * write paths such as "/WEB-INF/faces-config.xml" relative to a root).
 */
public class URLFactory
{
  /**
   * The URL of a folder given by a file system path (or a URL string); it
   * ends with a slash. Null for a null path.
   */
  public static URL newDirURL(String path)
  {
    if (path == null)
      return null;
    if (path.startsWith("file:") || path.startsWith("jar:"))
      return _dir(_url(path));
    return newFileURL(new File(path).getAbsoluteFile().getPath() + "/");
  }

  /**
   * The URL of the folder dir inside the folder base; it ends with a slash.
   */
  public static URL newDirURL(URL base, String dir)
  {
    return _dir(newURL(base, dir));
  }

  /**
   * The URL of an entry inside a jar file: jar:&lt;jar URL&gt;!/entry.
   */
  public static URL newJarURL(URL jarURL, String entry)
  {
    return _url("jar:" + jarURL.toExternalForm() + "!/" + _stripSlashes(entry));
  }

  /**
   * The URL of spec inside the folder base; a spec with its own scheme
   * (file:, jar:, http: ...) is taken as is.
   */
  public static URL newURL(URL base, String spec)
  {
    if (spec.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*"))
      return _url(spec);
    if (base == null)
      return null;
    try
    {
      return new URL(_dir(base), _stripSlashes(spec).replace(" ", "%20"));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public static URL newFileURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newFileURL(String path)
  {
    URL url = newFileURL(new File(path));
    return path.endsWith("/") || path.endsWith(File.separator) ? _dir(url) : url;
  }

  private static URL _dir(URL url)
  {
    if (url == null || url.toExternalForm().endsWith("/"))
      return url;
    return _url(url.toExternalForm() + "/");
  }

  private static String _stripSlashes(String spec)
  {
    int i = 0;
    while (i < spec.length() && spec.charAt(i) == '/')
      i++;
    return spec.substring(i);
  }

  private static URL _url(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
