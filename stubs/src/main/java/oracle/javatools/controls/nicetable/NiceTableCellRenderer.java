// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTableCellRenderer.
package oracle.javatools.controls.nicetable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as text, aligned as the table's NiceTableModel says.
 */
public class NiceTableCellRenderer extends DefaultTableCellRenderer
{
  public NiceTableCellRenderer()
  {
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    Object model = table == null ? null : table.getModel();
    setHorizontalAlignment(model instanceof NiceTableModel ?
                           ((NiceTableModel) model).getColumnAlignment(table.convertColumnIndexToModel(column)) :
                           SwingConstants.LEADING);
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }
}
