// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.XmlController.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.model.XmlUsage;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorManager;

public class XmlController
{
  public XmlController()
  {
  }

  public XmlController(XmlUsage p0, EditorManager p1)
  {
  }

  public static void registerXmlController(XmlController p0, ContextMenu p1)
  {
  }

  public void menuWillShow(ContextMenu p0)
  {
  }

  public void registerActionMapping(String p0, int p1, Object p2, Object p3)
  {
  }
}
