// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.StandardXmlVisualEditor.
package oracle.bali.xml.gui.jdev;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;

/**
 * An editor of an XML node for one usage. Opened on a context, it takes the
 * node's JDevXmlContext (handleXmlContextChange), shows the GUI that the
 * context's factories make for its usage, and makes its GUI the context's
 * root UI component (the parent of dialogs); close() lets the context go.
 */
public class StandardXmlVisualEditor extends Editor
{
  private XmlUsage _usage;
  private JDevXmlContext _xmlContext;
  private XmlGui _xmlGui;
  private JPanel _holder;
  private boolean _open;

  public StandardXmlVisualEditor()
  {
  }

  public StandardXmlVisualEditor(XmlUsage usage)
  {
    _usage = usage;
  }

  public XmlUsage getUsage()
  {
    return _usage;
  }

  public JDevXmlContext getXmlContext()
  {
    return _xmlContext;
  }

  public void setContext(Context context)
  {
    super.setContext(context);
    if (_open)
      _setXmlContext(context == null ? null : XMLSourceNode.getXmlContext(context));
  }

  public void open()
  {
    super.open();
    _open = true;
    Context context = getContext();
    _setXmlContext(context == null ? null : XMLSourceNode.getXmlContext(context));
  }

  public void close()
  {
    _open = false;
    _setXmlContext(null);
    super.close();
  }

  /** A context like the editor's, carrying the event (e.g. of a context menu). */
  public Context getContext(MouseEvent event)
  {
    Context base = getContext();
    Context context = base == null ? Context.newIdeContext() :
                      new Context(null, null, base.getProject(), base.getNode());
    context.setEvent(event);
    return context;
  }

  public ContextMenu getContextMenu()
  {
    EditorManager manager = EditorManager.getEditorManager();
    return manager == null ? null : manager.getContextMenu();
  }

  /**
   * Called when the editor's xml context changes (null when it has none).
   * Subclasses connect to the new context's model here.
   */
  protected void handleXmlContextChange(JDevXmlContext oldContext, JDevXmlContext newContext)
  {
  }

  /** The GUI the context's factories made for the usage, or null. */
  public XmlGui getXmlGui()
  {
    if (_xmlGui == null && _xmlContext != null)
      _xmlGui = JDevXmlGuiFactory.getGui(_xmlContext, _usage);
    return _xmlGui;
  }

  /** A panel holding the XmlGui's component. */
  public Component getGUI()
  {
    if (_holder == null)
    {
      _holder = new JPanel(new BorderLayout());
      _fillHolder();
    }
    return _holder;
  }

  private void _setXmlContext(JDevXmlContext context)
  {
    JDevXmlContext old = _xmlContext;
    if (old == context)
      return;
    _xmlContext = context;
    _xmlGui = null;
    handleXmlContextChange(old, context);
    _fillHolder();
    Component gui = getGUI();
    if (old != null && old.getRootDocumentUIComponent() == gui)
      old.setRootDocumentUIComponent(null);
    if (context != null)
      context.setRootDocumentUIComponent(gui);
  }

  private void _fillHolder()
  {
    if (_holder == null)
      return;
    _holder.removeAll();
    XmlGui gui = getXmlGui();
    if (gui != null)
      _holder.add(gui.getGUI(), BorderLayout.CENTER);
    _holder.revalidate();
    _holder.repaint();
  }
}
