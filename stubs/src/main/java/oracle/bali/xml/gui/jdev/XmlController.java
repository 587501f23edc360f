// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.XmlController.
package oracle.bali.xml.gui.jdev;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;

/**
 * The context-menu controller of the XML editors of one usage. It listens to
 * the context menu it is registered with and keeps the action mappings
 * (command name -> command id, menu section, weight) that its subclass
 * registers in initActionMappings.
 */
public class XmlController implements ContextMenuListener
{
  private final Map<String, Object[]> _actionMappings = new LinkedHashMap<String, Object[]>();

  public XmlController()
  {
  }

  /** The usage and the editor manager only name what the controller serves. */
  public XmlController(XmlUsage usage, EditorManager editorManager)
  {
    initActionMappings();
  }

  /** Registers the controller as a listener of the menu (if there is one). */
  public static void registerXmlController(XmlController controller, ContextMenu menu)
  {
    if (menu != null)
      menu.addContextMenuListener(controller);
  }

  /** Hook where a subclass registers its action mappings. */
  protected void initActionMappings()
  {
  }

  public void registerActionMapping(String command, int commandId, Object section, Object weight)
  {
    _actionMappings.put(command, new Object[] { commandId, section, weight });
  }

  /** The mappings: command name -> { Integer command id, section, weight }. */
  public Map<String, Object[]> getActionMappings()
  {
    return Collections.unmodifiableMap(_actionMappings);
  }

  public void menuWillShow(ContextMenu menu)
  {
  }

  public void menuWillHide(ContextMenu menu)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }
}
