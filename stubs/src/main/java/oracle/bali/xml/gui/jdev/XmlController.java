// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.XmlController.
package oracle.bali.xml.gui.jdev;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenuItem;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;

/**
 * The context-menu controller of the XML editors of one usage. It listens to
 * the context menu it is registered with and keeps the action mappings
 * (command name -> command id, menu section, weight) that its subclass
 * registers in initActionMappings. Of the commands, the stand-in knows
 * "customizeNode": it runs the NodeCustomizer that the metadata names for
 * the selected node of the current editor's document.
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

  /** Adds an item for each mapped command the stand-in knows. */
  public void menuWillShow(ContextMenu menu)
  {
    Object[] mapping = _actionMappings.get("customizeNode");
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    JDevXmlContext context = editor == null || !(editor.getContext().getNode() instanceof XMLSourceNode) ? null :
                             XMLSourceNode.getXmlContext(editor.getContext());
    if (mapping == null || context == null)
      return;
    XmlModel model = context.getModel();
    org.w3c.dom.Node node = model.getSelection().getFirstSelectedNode();
    XmlKey key = node == null ? null : model.getNodeXmlKey(node);
    NodeCustomizer customizer = key == null ? null : model.getXmlMetadataResolver().getNodeCustomizer(key);
    JMenuItem item = new JMenuItem("Customize...");
    item.putClientProperty(ContextMenu.COMMAND_ID, mapping[0]);
    item.setEnabled(customizer != null && customizer.isNodeCustomizable(context, node, key));
    item.addActionListener(e -> customizer.customizeNode(context, node, key));
    menu.add(item, (Float) mapping[1] + (Float) mapping[2] / 10);
  }

  public void menuWillHide(ContextMenu menu)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }
}
