// Stands in for JDeveloper's class oracle.ide.Context.
package oracle.ide;

import oracle.ide.model.Project;

public class Context
{
  public Context()
  {
  }

  public Context(Object p0, Object p1, Project p2, oracle.ide.model.Node p3)
  {
  }

  public static Context newIdeContext()
  {
    return null;
  }

  public static Context newIdeContext(oracle.ide.model.Node p0)
  {
    return null;
  }

  public Project getProject()
  {
    return null;
  }

  public void setNode(oracle.ide.model.Node p0)
  {
  }

  public void setProject(Project p0)
  {
  }
}
