// Stands in for JDeveloper's class oracle.ide.explorer.ExplorerManager.
package oracle.ide.explorer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

/**
 * Keeps which explorer (structure pane) shows the nodes of a class while an
 * editor of a class is current; a launcher makes the explorer with
 * createExplorer.
 */
public class ExplorerManager
{
  private static final ExplorerManager _instance = new ExplorerManager();

  private final List<Registration> _registrations = new CopyOnWriteArrayList<Registration>();

  public static ExplorerManager getExplorerManager()
  {
    return _instance;
  }

  public void register(Class<?> nodeClass, Class<?> explorerClass, Class editorClass, String title, Icon icon)
  {
    _registrations.add(new Registration(nodeClass, explorerClass, editorClass, title, icon));
  }

  /**
   * The registration for a node class and an editor class (a registration
   * without an editor class fits every editor), or null.
   */
  public Registration getRegistration(Class<?> nodeClass, Class<?> editorClass)
  {
    for (Registration r : _registrations)
    {
      if (r.getNodeClass().isAssignableFrom(nodeClass)
          && (r.getEditorClass() == null || editorClass != null && r.getEditorClass().isAssignableFrom(editorClass)))
        return r;
    }
    return null;
  }

  /**
   * A new explorer (no-argument constructor) for the node and editor
   * classes, or null when none is registered.
   */
  public Object createExplorer(Class<?> nodeClass, Class<?> editorClass) throws ReflectiveOperationException
  {
    Registration r = getRegistration(nodeClass, editorClass);
    return r == null ? null : r.getExplorerClass().getDeclaredConstructor().newInstance();
  }

  /**
   * One register() call.
   */
  public static class Registration
  {
    private final Class<?> _nodeClass;
    private final Class<?> _explorerClass;
    private final Class<?> _editorClass;
    private final String _title;
    private final Icon _icon;

    Registration(Class<?> nodeClass, Class<?> explorerClass, Class<?> editorClass, String title, Icon icon)
    {
      _nodeClass = nodeClass;
      _explorerClass = explorerClass;
      _editorClass = editorClass;
      _title = title;
      _icon = icon;
    }

    public Class<?> getNodeClass()
    {
      return _nodeClass;
    }

    public Class<?> getExplorerClass()
    {
      return _explorerClass;
    }

    public Class<?> getEditorClass()
    {
      return _editorClass;
    }

    public String getTitle()
    {
      return _title;
    }

    public Icon getIcon()
    {
      return _icon;
    }
  }
}
