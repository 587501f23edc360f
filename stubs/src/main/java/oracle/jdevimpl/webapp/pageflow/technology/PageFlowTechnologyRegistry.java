// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.technology.PageFlowTechnologyRegistry.
package oracle.jdevimpl.webapp.pageflow.technology;

public class PageFlowTechnologyRegistry
{
  public PageFlowTechnologyRegistry()
  {
  }

  public static PageFlowTechnologyRegistry getInstance()
  {
    return null;
  }

  public void registerPageFlowTechnology(String p0, String p1, String p2, String p3)
  {
  }
}
