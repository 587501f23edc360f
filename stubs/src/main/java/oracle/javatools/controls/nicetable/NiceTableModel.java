// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTableModel.
package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * What a table model can tell a NiceTable beyond TableModel: the model it
 * presents, the alignment of each column's cells and how a column sorts.
 */
public interface NiceTableModel
{
  /** The model whose rows this model presents. */
  TableModel getProxy();

  /** A SwingConstants alignment (LEFT, CENTER, RIGHT) for the column's cells. */
  int getColumnAlignment(int column);

  /** Compares the cell texts of the column when the table sorts by it. */
  Comparator getColumnSortComparator(int column);
}
