// Stands in for JDeveloper's class oracle.ide.model.Project.
package oracle.ide.model;

public class Project extends Node
{
  public Project()
  {
  }

  public void add(oracle.ide.model.Node p0, String p1)
  {
  }

  public void attach(Observer p0)
  {
  }

  public void detach(Observer p0)
  {
  }
}
