// Stands in for JDeveloper's class oracle.ide.editor.EditorManager.
package oracle.ide.editor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;

/**
 * Opens editors on nodes: the default editor registered for the node's class
 * (a CodeEditor when none is), one per node. The editor host (set by the
 * launcher) shows each editor opened or brought back; without a host nothing
 * is shown.
 */
public class EditorManager
{
  private static final EditorManager _instance = new EditorManager();

  private final List<Object[]> _addins = new CopyOnWriteArrayList<Object[]>();
  private final List<Object[]> _layoutListeners = new CopyOnWriteArrayList<Object[]>();
  private final Map<String, Layout> _layouts = new ConcurrentHashMap<String, Layout>();
  private final List<Editor> _editors = new CopyOnWriteArrayList<Editor>();
  private final ContextMenu _contextMenu = new ContextMenu();
  private Editor _current;
  private Consumer<Editor> _host;

  public static EditorManager getEditorManager()
  {
    return _instance;
  }

  /**
   * Registers the addin's editor for the node classes (and their subclasses).
   */
  public void register(EditorAddin addin, Class[] nodeClasses)
  {
    for (Class c : nodeClasses)
      _addins.add(new Object[] { c, addin });
  }

  /**
   * Registers a listener for the named layout preferred while an editor of
   * editorClass is open on a node of nodeClass.
   */
  public void registerPreferredLayoutListener(Class<?> nodeClass, Class editorClass, String layoutName,
                                              PreferredLayoutListener listener)
  {
    _layoutListeners.add(new Object[] { nodeClass, editorClass, layoutName, listener });
  }

  /**
   * The named layout, made on first use.
   */
  public Layout getLayout(String name)
  {
    return _layouts.computeIfAbsent(name, Layout::new);
  }

  public ContextMenu getContextMenu()
  {
    return _contextMenu;
  }

  public Editor getCurrentEditor()
  {
    return _current;
  }

  /**
   * Makes an open editor current (e.g. when its tab is selected).
   */
  public void setCurrentEditor(Editor editor)
  {
    _current = editor;
    if (editor != null && editor.getContext() != null)
      Ide.setActiveNode(editor.getContext().getNode());
  }

  public List<Editor> getEditors()
  {
    return new ArrayList<Editor>(_editors);
  }

  /**
   * Sets who shows the editors (e.g. a tabbed pane of the launcher).
   */
  public void setEditorHost(Consumer<Editor> host)
  {
    _host = host;
  }

  /**
   * The editor class opened by default on nodes of the class: the one of a
   * default addin registered for it, else of any addin, else CodeEditor.
   */
  public Class getDefaultEditorClass(Class<?> nodeClass)
  {
    Class found = null;
    for (Object[] r : _addins)
    {
      EditorAddin addin = (EditorAddin) r[1];
      if (((Class<?>) r[0]).isAssignableFrom(nodeClass) && (found == null || addin.isDefault()))
      {
        found = addin.getEditorClass();
        if (addin.isDefault())
          return found;
      }
    }
    return found != null ? found : CodeEditor.class;
  }

  public void openDefaultEditorInFrame(URL url)
  {
    try
    {
      openEditor(NodeFactory.findOrCreate(url));
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      Logger.getLogger(EditorManager.class.getName()).log(Level.WARNING, "Cannot open " + url, e);
    }
  }

  /**
   * Opens (or brings back) the editor of the options' context node.
   */
  public void openEditor(OpenEditorOptions options)
  {
    Context context = options.getContext();
    if (context != null && context.getNode() != null)
      openEditor(context.getNode());
  }

  /**
   * The editor open on the node, made current and handed to the host; a new
   * default editor is made, given its context and opened when there is none.
   */
  public Editor openEditor(Node node)
  {
    Editor editor = null;
    for (Editor e : _editors)
    {
      if (e.getContext() != null && e.getContext().getNode() == node)
        editor = e;
    }
    if (editor == null)
    {
      Class editorClass = getDefaultEditorClass(node.getClass());
      try
      {
        editor = (Editor) editorClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        Logger.getLogger(EditorManager.class.getName()).log(Level.SEVERE, "Cannot make " + editorClass, e);
        return null;
      }
      editor.setContext(new Context(null, null, Ide.getActiveProject(), node));
      editor.open();
      _editors.add(editor);
      _fireLayout(node.getClass(), editorClass);
    }
    setCurrentEditor(editor);
    if (_host != null)
      _host.accept(editor);
    return editor;
  }

  private void _fireLayout(Class<?> nodeClass, Class editorClass)
  {
    for (Object[] r : _layoutListeners)
    {
      if (((Class<?>) r[0]).isAssignableFrom(nodeClass) && ((Class<?>) r[1]).isAssignableFrom(editorClass))
      {
        PreferredLayoutListener l = (PreferredLayoutListener) r[3];
        boolean fresh = !_layouts.containsKey((String) r[2]);
        PreferredLayoutEvent event = new PreferredLayoutEvent(getLayout((String) r[2]));
        if (fresh)
          l.onInitializeLayout(event);
        l.onPreferredLayoutActivate(event);
      }
    }
  }
}
