// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.technology.PageFlowTechnologyRegistry.
package oracle.jdevimpl.webapp.pageflow.technology;

/**
 * Takes the page-flow technologies (JSF, ...) the page-flow navigator
 * offers; the stand-in keeps nothing of them.
 */
public class PageFlowTechnologyRegistry
{
  private static final PageFlowTechnologyRegistry _instance = new PageFlowTechnologyRegistry();

  public static PageFlowTechnologyRegistry getInstance()
  {
    return _instance;
  }

  public void registerPageFlowTechnology(String id, String name, String description, String iconName)
  {
  }
}
