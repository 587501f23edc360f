// Stands in for JDeveloper's class oracle.ide.model.ContentSet.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;

/**
 * The files below a project's root folders (its HTML root, or its source
 * path), found by walking the folders.
 */
public class ContentSet
{
  private final URL[] _roots;

  public ContentSet(URL... roots)
  {
    _roots = roots.clone();
  }

  /**
   * Whether url lies below one of the roots.
   */
  public boolean contains(URL url)
  {
    for (URL root : _roots)
    {
      if (URLFileSystem.isBaseURLFor(root, url))
        return true;
    }
    return false;
  }

  /**
   * The files below the roots that the filter accepts (all with a null filter).
   */
  public List<URL> getURLs(URLFilter filter)
  {
    List<URL> urls = new ArrayList<URL>();
    for (URL root : _roots)
      _collect(root, filter, urls);
    return urls;
  }

  /**
   * The nodes (NodeFactory.findOrCreate) of the files below the roots that
   * the filter accepts. The first two arguments (a start folder and a
   * recursion flag in the IDE) are not used: the whole set is walked.
   */
  public Iterator nodeIterator(Object unused1, Object unused2, URLFilter filter)
  {
    List<Node> nodes = new ArrayList<Node>();
    for (URL url : getURLs(filter))
    {
      try
      {
        nodes.add(NodeFactory.findOrCreate(url));
      }
      catch (IllegalAccessException | InstantiationException e)
      {
        Logger.getLogger(ContentSet.class.getName()).log(Level.WARNING, "No node for " + url, e);
      }
    }
    return nodes.iterator();
  }

  private static void _collect(URL dir, URLFilter filter, List<URL> urls)
  {
    for (URL child : URLFileSystem.list(dir))
    {
      if (child.toExternalForm().endsWith("/"))
        _collect(child, filter, urls);
      else if (filter == null || filter.accept(child))
        urls.add(child);
    }
  }
}
