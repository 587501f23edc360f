// Stands in for JDeveloper's class oracle.ide.Context.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * What an action works on: a project and a node of it.
 */
public class Context
{
  private Project _project;
  private Node _node;
  private java.util.EventObject _event;

  public Context(Object view, Object workspace, Project project, Node node)
  {
    _project = project;
    _node = node;
  }

  /**
   * A context on the IDE's active project and node.
   */
  public static Context newIdeContext()
  {
    return new Context(null, null, Ide.getActiveProject(), Ide.getActiveNode());
  }

  public static Context newIdeContext(Node node)
  {
    return new Context(null, null, Ide.getActiveProject(), node);
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public Node getNode()
  {
    return _node;
  }

  public void setNode(Node node)
  {
    _node = node;
  }

  /**
   * The event (e.g. the mouse event of a context menu) that made this context.
   */
  public java.util.EventObject getEvent()
  {
    return _event;
  }

  public void setEvent(java.util.EventObject event)
  {
    _event = event;
  }
}
