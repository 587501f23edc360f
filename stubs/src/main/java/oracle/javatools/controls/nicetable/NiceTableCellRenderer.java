// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTableCellRenderer.
package oracle.javatools.controls.nicetable;

import javax.swing.table.DefaultTableCellRenderer;

public class NiceTableCellRenderer extends DefaultTableCellRenderer
{
  public NiceTableCellRenderer()
  {
  }
}
