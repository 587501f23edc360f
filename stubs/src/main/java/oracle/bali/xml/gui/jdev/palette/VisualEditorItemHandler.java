// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler.
package oracle.bali.xml.gui.jdev.palette;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the editor classes whose palette items are handled by the XML
 * visual editors' palette.
 */
public class VisualEditorItemHandler
{
  private static final Set<Class> _EDITOR_CLASSES = new LinkedHashSet<Class>();

  public VisualEditorItemHandler()
  {
  }

  public static synchronized void registerItemHandler(Class editorClass)
  {
    _EDITOR_CLASSES.add(editorClass);
  }

  public static synchronized boolean isRegistered(Class editorClass)
  {
    return _EDITOR_CLASSES.contains(editorClass);
  }
}
