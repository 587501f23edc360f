// Stands in for JDeveloper's class oracle.jdeveloper.appoverview.XMLCategoryDataProvider.
package oracle.jdeveloper.appoverview;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

/**
 * Lists the XML files of one category for the application overview: the
 * files of the content set that match the query criteria and that accept()
 * takes. Subclasses give the criteria and the content set.
 */
public class XMLCategoryDataProvider
{
  /**
   * The criteria the files must match; null for all.
   */
  public QueryCriteria getQueryCriteria()
  {
    return null;
  }

  /**
   * The content set the files come from; null for none.
   */
  public ContentSet getContentSet(Project project)
  {
    return null;
  }

  /**
   * Whether the file belongs to the category: inside the content set (when
   * there is one) and matching the criteria.
   */
  public boolean accept(Project project, URL url)
  {
    ContentSet set = getContentSet(project);
    QueryCriteria criteria = getQueryCriteria();
    return (set == null || set.contains(url)) && (criteria == null || criteria.matches(url));
  }

  /**
   * The files of the category in the project.
   */
  public List<URL> getURLs(Project project)
  {
    List<URL> urls = new ArrayList<URL>();
    ContentSet set = getContentSet(project);
    if (set != null)
    {
      for (URL url : set.getURLs(null))
      {
        if (accept(project, url))
          urls.add(url);
      }
    }
    return urls;
  }
}
