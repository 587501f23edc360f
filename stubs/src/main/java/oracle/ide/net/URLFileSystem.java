// Stands in for JDeveloper's class oracle.ide.net.URLFileSystem.
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * File operations on URLs: file: URLs work on the local file system, jar: URLs
 * (jar:&lt;file URL&gt;!/entry) read inside the jar. Folder URLs end with a slash.
 */
public class URLFileSystem
{
  public static boolean exists(URL url)
  {
    if (url == null)
      return false;
    if (_isFile(url))
      return toFile(url).exists();
    if (_isJar(url))
      return _jarEntry(url, false);
    try (InputStream in = url.openStream())
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public static boolean isDirectory(URL url)
  {
    if (url == null)
      return false;
    if (_isFile(url))
      return toFile(url).isDirectory();
    return _isJar(url) && _jarEntry(url, true);
  }

  public static void mkdirs(URL url)
  {
    if (_isFile(url))
      toFile(url).mkdirs();
  }

  /**
   * Deletes a file or an empty folder.
   */
  public static boolean delete(URL url)
  {
    return _isFile(url) && toFile(url).delete();
  }

  /**
   * Whether url lies inside the folder base (or is base itself).
   */
  public static boolean isBaseURLFor(URL base, URL url)
  {
    if (base == null || url == null)
      return false;
    String b = _dirForm(base);
    String u = url.toExternalForm();
    return u.startsWith(b) || (u + "/").equals(b);
  }

  /**
   * The path of url relative to the folder base, climbing with "../" where
   * url is not inside base.
   */
  public static String toRelativeSpec(URL url, URL base)
  {
    return toRelativeSpec(url, base, false);
  }

  /**
   * The path of url relative to the folder base. With mustBeUnderBase, null
   * when url is not inside base; otherwise "../" steps climb out of base.
   */
  public static String toRelativeSpec(URL url, URL base, boolean mustBeUnderBase)
  {
    if (isBaseURLFor(base, url))
    {
      String u = url.toExternalForm();
      String b = _dirForm(base);
      return u.length() >= b.length() ? u.substring(b.length()) : "";
    }
    if (mustBeUnderBase || !url.getProtocol().equals(base.getProtocol()))
      return null;
    String[] from = _dirForm(base).split("/", -1);
    String[] to = url.toExternalForm().split("/", -1);
    int common = 0;
    while (common < from.length - 1 && common < to.length && from[common].equals(to[common]))
      common++;
    StringBuilder spec = new StringBuilder();
    for (int i = common; i < from.length - 1; i++)
      spec.append("../");
    for (int i = common; i < to.length; i++)
      spec.append(to[i]).append(i < to.length - 1 ? "/" : "");
    return spec.toString();
  }

  /**
   * The local file of a file: URL, null for other URLs.
   */
  public static File toFile(URL url)
  {
    if (!_isFile(url))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  /**
   * The folder holding url (a URL ending with a slash), null at the root.
   */
  public static URL getParent(URL url)
  {
    String s = url.toExternalForm();
    if (s.endsWith("/"))
      s = s.substring(0, s.length() - 1);
    int i = s.lastIndexOf('/');
    if (i < 0 || s.endsWith("!"))
      return null;
    return URLFactory.newURL(null, s.substring(0, i + 1));
  }

  /**
   * The last name of the path of url (without a trailing slash).
   */
  public static String getFileName(URL url)
  {
    String s = url.getPath();
    if (s.endsWith("/"))
      s = s.substring(0, s.length() - 1);
    return s.substring(s.lastIndexOf('/') + 1);
  }

  /**
   * Opens a file: URL for writing, creating its folder; other URLs are read-only.
   */
  public static OutputStream openOutputStream(URL url) throws IOException
  {
    if (!_isFile(url))
      throw new IOException("Cannot write to " + url);
    File file = toFile(url);
    file.getAbsoluteFile().getParentFile().mkdirs();
    return new FileOutputStream(file);
  }

  /**
   * The children of a folder (file: folder or folder inside a jar), sorted by
   * name; subfolders are given as URLs ending with a slash.
   */
  public static URL[] list(URL dir)
  {
    List<URL> result = new ArrayList<URL>();
    if (_isFile(dir))
    {
      File[] files = toFile(dir).listFiles();
      if (files != null)
      {
        Arrays.sort(files);
        for (File f : files)
          result.add(f.isDirectory() ? URLFactory.newDirURL(dir, f.getName())
                                     : URLFactory.newURL(dir, f.getName()));
      }
    }
    else if (_isJar(dir))
    {
      String[] parts = _jarParts(dir);
      String prefix = parts[1].isEmpty() || parts[1].endsWith("/") ? parts[1] : parts[1] + "/";
      Set<String> names = new LinkedHashSet<String>();
      try (JarFile jar = new JarFile(toFile(new URL(parts[0]))))
      {
        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
        {
          String name = e.nextElement().getName();
          if (name.startsWith(prefix) && name.length() > prefix.length())
          {
            String rest = name.substring(prefix.length());
            int slash = rest.indexOf('/');
            names.add(slash < 0 ? rest : rest.substring(0, slash + 1));
          }
        }
      }
      catch (IOException e)
      {
        return new URL[0];
      }
      List<String> sorted = new ArrayList<String>(names);
      sorted.sort(null);
      for (String n : sorted)
        result.add(URLFactory.newURL(null, "jar:" + parts[0] + "!/" + prefix + n));
    }
    return result.toArray(new URL[0]);
  }

  private static boolean _isFile(URL url)
  {
    return url != null && "file".equals(url.getProtocol());
  }

  private static boolean _isJar(URL url)
  {
    return "jar".equals(url.getProtocol()) && url.toExternalForm().contains("!/");
  }

  private static String _dirForm(URL url)
  {
    String s = url.toExternalForm();
    return s.endsWith("/") ? s : s + "/";
  }

  // {jar file URL, entry name}
  private static String[] _jarParts(URL url)
  {
    String s = url.toExternalForm();
    int sep = s.indexOf("!/");
    return new String[] { s.substring(4, sep), s.substring(sep + 2) };
  }

  // Whether the jar holds the entry (as a file, or with dirOnly as a folder).
  private static boolean _jarEntry(URL url, boolean dirOnly)
  {
    String[] parts = _jarParts(url);
    String entry = parts[1];
    try
    {
      File file = toFile(new URL(parts[0]));
      if (file == null || !file.isFile())
        return false;
      if (entry.isEmpty())
        return true;
      String dir = entry.endsWith("/") ? entry : entry + "/";
      try (JarFile jar = new JarFile(file))
      {
        if (!dirOnly && !entry.endsWith("/") && jar.getEntry(entry) != null)
          return true;
        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
        {
          if (e.nextElement().getName().startsWith(dir))
            return true;
        }
      }
    }
    catch (IOException e)
    {
      return false;
    }
    return false;
  }
}
