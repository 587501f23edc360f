// Stands in for JDeveloper's class oracle.ide.Ide.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The IDE's global state: active project and node, start arguments,
 * design-time preferences and the Oracle home.
 */
public class Ide
{
  private static Project _activeProject;
  private static Node _activeNode;
  private static final IdeArgs _ideArgs = new IdeArgs();
  private static final DTCache _dtCache = new DTCache();

  public static Project getActiveProject()
  {
    return _activeProject;
  }

  public static void setActiveProject(Project project)
  {
    _activeProject = project;
  }

  public static Node getActiveNode()
  {
    return _activeNode;
  }

  public static void setActiveNode(Node node)
  {
    _activeNode = node;
  }

  public static DTCache getDTCache()
  {
    return _dtCache;
  }

  public static IdeArgs getIdeArgs()
  {
    return _ideArgs;
  }

  /**
   * The Oracle home folder, from the system property "oracle.home".
   */
  public static String getOracleHomeDirectory()
  {
    return System.getProperty("oracle.home");
  }
}
