// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTable.
package oracle.javatools.controls.nicetable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A JTable that sorts its rows (a TableRowSorter; clicking a column header
 * goes through setSortColumn) and makes its own scroll pane. With a
 * NiceTableModel the column comparators order the cell texts.
 */
public class NiceTable extends JTable
{
  private JScrollPane _scrollPane;

  public NiceTable(TableModel model)
  {
    super(model);
    setDefaultRenderer(Object.class, new NiceTableCellRenderer());
  }

  /** The model the table was given (rows in model order). */
  public TableModel getBaseModel()
  {
    return getModel();
  }

  public JScrollPane getScrollPaneForTable()
  {
    if (_scrollPane == null)
      _scrollPane = new JScrollPane(this);
    return _scrollPane;
  }

  /**
   * Turns sorting on (rows in model order until a sort column is set) or off.
   */
  public void setSorted(boolean sorted)
  {
    if (sorted == isSorted())
      return;
    if (!sorted)
    {
      setRowSorter(null);
      return;
    }
    TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(getModel())
    {
      @Override
      public void toggleSortOrder(int column)
      {
        List<? extends SortKey> keys = getSortKeys();
        boolean ascending = keys.isEmpty() || keys.get(0).getColumn() != column ||
                            keys.get(0).getSortOrder() != SortOrder.ASCENDING;
        setSortColumn(column, ascending);
      }

      @Override
      protected boolean useToString(int column)
      {
        return true;
      }
    };
    if (getModel() instanceof NiceTableModel)
    {
      NiceTableModel model = (NiceTableModel) getModel();
      for (int i = 0; i < getModel().getColumnCount(); i++)
      {
        Comparator c = model.getColumnSortComparator(i);
        if (c != null)
          sorter.setComparator(i, c);
      }
    }
    setRowSorter(sorter);
  }

  public boolean isSorted()
  {
    return getRowSorter() != null;
  }

  /**
   * Sorts the rows by the model column, ascending or descending.
   */
  public void setSortColumn(int modelColumn, boolean ascending)
  {
    setSorted(true);
    getRowSorter().setSortKeys(Collections.singletonList(
      new RowSorter.SortKey(modelColumn, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
  }

  public int convertRowToModelIndex(int viewRow)
  {
    return convertRowIndexToModel(viewRow);
  }

  public int convertRowToViewIndex(int modelRow)
  {
    return convertRowIndexToView(modelRow);
  }
}
