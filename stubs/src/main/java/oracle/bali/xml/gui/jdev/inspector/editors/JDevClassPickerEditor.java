// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.inspector.editors.JDevClassPickerEditor.
package oracle.bali.xml.gui.jdev.inspector.editors;

import oracle.bali.xml.model.metadata.PropertyEditorContext;

public class JDevClassPickerEditor
{
  public JDevClassPickerEditor()
  {
  }

  public void setContext(PropertyEditorContext p0)
  {
  }
}
