// Stands in for JDeveloper's class oracle.ide.model.ProjectContent.
package oracle.ide.model;

public class ProjectContent
{
  public ProjectContent()
  {
  }

  public static ProjectContent getInstance(Project p0)
  {
    return null;
  }

  public ContentSet getContentSet(String p0)
  {
    return null;
  }
}
