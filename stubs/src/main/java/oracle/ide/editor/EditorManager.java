// Stands in for JDeveloper's class oracle.ide.editor.EditorManager.
package oracle.ide.editor;

import java.net.URL;
import oracle.ide.controller.ContextMenu;
import oracle.ide.layout.PreferredLayoutListener;

public class EditorManager
{
  public EditorManager()
  {
  }

  public static EditorManager getEditorManager()
  {
    return null;
  }

  public ContextMenu getContextMenu()
  {
    return null;
  }

  public Editor getCurrentEditor()
  {
    return null;
  }

  public void openDefaultEditorInFrame(URL p0)
  {
  }

  public void openEditor(OpenEditorOptions p0)
  {
  }

  public void register(EditorAddin p0, Class[] p1)
  {
  }

  public void registerPreferredLayoutListener(Class<?> p0, Class p1, String p2, PreferredLayoutListener p3)
  {
  }
}
