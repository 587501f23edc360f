// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTable.
package oracle.javatools.controls.nicetable;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class NiceTable extends JTable
{
  public NiceTable()
  {
  }

  public NiceTable(TableModel p0)
  {
  }

  public int convertRowToModelIndex(int p0)
  {
    return 0;
  }

  public int convertRowToViewIndex(int p0)
  {
    return 0;
  }

  public Object getBaseModel()
  {
    return null;
  }

  public JScrollPane getScrollPaneForTable()
  {
    return null;
  }

  public void setSortColumn(int p0, boolean p1)
  {
  }

  public void setSorted(boolean p0)
  {
  }
}
