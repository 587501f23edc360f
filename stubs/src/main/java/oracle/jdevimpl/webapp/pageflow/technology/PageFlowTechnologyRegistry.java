// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.technology.PageFlowTechnologyRegistry.
package oracle.jdevimpl.webapp.pageflow.technology;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page-flow technologies (JSF, ...) the page-flow navigator offers.
 */
public class PageFlowTechnologyRegistry
{
  private static final PageFlowTechnologyRegistry _instance = new PageFlowTechnologyRegistry();

  private final List<String[]> _technologies = new CopyOnWriteArrayList<String[]>();

  public static PageFlowTechnologyRegistry getInstance()
  {
    return _instance;
  }

  public void registerPageFlowTechnology(String id, String name, String description, String iconName)
  {
    _technologies.add(new String[] { id, name, description, iconName });
  }

  /**
   * The registrations in order, each {id, name, description, icon name}.
   */
  public List<String[]> getPageFlowTechnologies()
  {
    return _technologies;
  }
}
