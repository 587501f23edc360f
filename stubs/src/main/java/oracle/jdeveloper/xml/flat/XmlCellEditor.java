// Stands in for JDeveloper's class oracle.jdeveloper.xml.flat.XmlCellEditor.
package oracle.jdeveloper.xml.flat;

import javax.swing.DefaultCellEditor;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.editors.JDevClassPickerEditor;
import oracle.bali.xml.metadata.XmlKey;

public class XmlCellEditor extends DefaultCellEditor
{
  public XmlCellEditor(JDevXmlContext p0, XmlKey p1, Object p2, SimpleNodeResolver p3, JDevClassPickerEditor p4, XmlCellEditor.FocusLostBehavior p5)
  {
    super(new javax.swing.JTextField());
  }

  public static enum FocusLostBehavior
  {
    STOP_CELL_EDITING;
  }
}
