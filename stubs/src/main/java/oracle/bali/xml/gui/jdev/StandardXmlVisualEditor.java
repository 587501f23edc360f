// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.StandardXmlVisualEditor.
package oracle.bali.xml.gui.jdev;

import java.awt.event.MouseEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;

public class StandardXmlVisualEditor extends Editor
{
  public StandardXmlVisualEditor()
  {
  }

  public StandardXmlVisualEditor(XmlUsage p0)
  {
  }

  public Context getContext(MouseEvent p0)
  {
    return null;
  }

  public ContextMenu getContextMenu()
  {
    return null;
  }

  protected void handleXmlContextChange(JDevXmlContext p0, JDevXmlContext p1)
  {
  }

  public java.awt.Component getGUI()
  {
    return null;
  }
}
