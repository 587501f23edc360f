// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Finds the page flows of a project for the page-flow navigator: the files
 * of the project's web content that match the query criteria and that the
 * filter accepts, each made an element by the factory.
 */
public class IndexedPageFlowFolderContentLevelFilter
{
  private final PageFlowElementFactory _factory;
  private final PageFlowFilter _filter;

  public IndexedPageFlowFolderContentLevelFilter(PageFlowElementFactory factory, PageFlowFilter filter)
  {
    _factory = factory;
    _filter = filter;
  }

  /**
   * The criteria of the page-flow files; null takes every file.
   */
  public QueryCriteria createQueryCriteria()
  {
    return null;
  }

  /**
   * Whether the project may have page flows at all.
   */
  public boolean hasPageFlowElements(Project project)
  {
    return true;
  }

  public List<PageFlowElement> getPageFlowElements(Project project)
  {
    List<PageFlowElement> elements = new ArrayList<PageFlowElement>();
    if (!hasPageFlowElements(project))
      return elements;
    ContentSet set = ProjectContent.getInstance(project).getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    QueryCriteria criteria = createQueryCriteria();
    for (URL url : set.getURLs(null))
    {
      if ((criteria == null || criteria.matches(url)) && _filter.accept(project, url))
      {
        PageFlowElement element = _factory.createPageFlowElement(project, url);
        if (element != null)
          elements.add(element);
      }
    }
    return elements;
  }
}
