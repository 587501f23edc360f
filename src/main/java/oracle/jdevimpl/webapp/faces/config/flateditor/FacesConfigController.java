/*
 * Binds context-menu actions for the faces config editor usage and removes some edit commands from
 * that menu each time it is about to show.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import java.awt.Container;

import oracle.bali.xml.gui.jdev.XmlController;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.MenuConstants;
import oracle.ide.editor.EditorManager;

/**
 * Customizes actions on context menus of the faces config editor.
 * e.g. some edit commands are removed.
 */
public class FacesConfigController extends XmlController
{
  public FacesConfigController()
  {
    super(FacesConfigEditor.FACES_CONFIG_EDITOR_USAGE,
          EditorManager.getEditorManager());
  }

  protected void initActionMappings()
  {
    registerActionMapping("clear",
                          20, MenuConstants.SECTION_EDIT_CTXT_MENU, MenuConstants.WEIGHT_EDIT_DELETE);
    registerActionMapping("customizeNode",
                          56, MenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU, MenuConstants.WEIGHT_EDIT_PROPERTIES);
  }

  @Override
  public void menuWillShow(ContextMenu popup)
  {
    // Removal runs after the superclass handler, so it acts on the menu as that handler left it.
    super.menuWillShow(popup);

    Container container = popup.getGUI(false);
    // The index is looked up again before each removal because removing an item shifts the
    // positions of the items after it; -1 means the command is absent.
    int index = popup.getIndexOfCommandId(container, 17);

    // remove these edit commands
    // if those item are presented in the menu
    if(index != -1)
    {
      container.remove(index);
    }

    index = popup.getIndexOfCommandId(container, 18);

    if(index != -1)
    {
      container.remove(index);
    }

    index = popup.getIndexOfCommandId(container, 19);

    if(index != -1)
    {
      container.remove(index);
    }

    // Command 19 is searched a second time, so a second occurrence is also removed if the menu
    // holds one.
    index = popup.getIndexOfCommandId(container, 19);

    if(index != -1)
    {
      container.remove(index);
    }
  }
}
