// Stands in for JDeveloper's class oracle.javatools.controls.nicetable.NiceTableModel.
package oracle.javatools.controls.nicetable;

public interface NiceTableModel
{
}
