/*
 * Edits the list entries of a holder through two parts: a class picker for the entries' value
 * class and a one-column table of the entry values. The holder is supplied from outside through
 * setListEntriesHolder, which refreshes the table and loads the value class into the picker. The
 * picker is built in getHeaderPanel and must exist before a non-null holder is set. Adding an
 * entry, changing a value and changing the value class each run in their own faces-config
 * transaction and then reselect the holder's row in the parent panel. Table rows match by index
 * both the entries' value list and their entry DOM nodes.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ListEntriesHolder;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ModelessClassPicker;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ListEntriesImpl;

import org.w3c.dom.Node;

public class ListEntriesPanel extends AbstractTablePanel {
    public ListEntriesPanel(HeaderPanel headerPanel,
                            FacesConfigEditor facesConfigEditor,
                            ListEntriesHolder holder) {
        super(headerPanel, new HeaderType(HeaderType.DETAIL_TYPE2), facesConfigEditor);
        setListEntriesHolder(holder);
    }

    public void setListEntriesHolder(ListEntriesHolder holder) {
        // Only a different holder triggers a refresh; a null holder, or one without entries,
        // clears the picker's class name.
        if(_holder != holder) {
            _holder = holder;
            tableDataChanged();
            ListEntries entries = _holder == null ? null : _holder.getListEntries();
            if(entries != null)
                _value.setClassName(entries.getValueClass());
            else
                _value.setClassName(null);
        }
    }

    public ListEntriesHolder getListEntriesHolder() {
        return _holder;
    }

    protected TableModel getTableModel() {
        return new ListEntriesModel();
    }

    protected Node getParentNode() {
        return ((NodeHolder)_holder).getNode();
    }

    protected Component getHeaderPanel() {
        Container container = UIUtils.createLabelFieldContainer();
        ((JComponent) container).setOpaque(FacesConfigEditor.isOpaque());
        Listener listener = new Listener();
        String valueClassText = getTranslatedString("LIST_ENTRY_VALUE_LABEL");
        JLabel valueLabel =
            new JLabel(StringUtils.stripMnemonic(valueClassText));
        // The label text carries a mnemonic marker: it is stripped for display, and its key
        // becomes the label's mnemonic, which focuses the picker.
        valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueClassText));
        ModelessClassPicker valueField =
            new ModelessClassPicker(getProject());
        valueLabel.setLabelFor(valueField.getComponentForLabel());
        // Changes to the picker's className property go to Listener, which writes the value class
        // into the model.
        valueField.addPropertyChangeListener("className", listener);
        // A read-only config makes the picker non-editable.
        valueField.setEditable(getFacesConfig().isMutable());
        container.add(valueLabel);
        container.add(valueField);
        _value = valueField;
        return container;
        
    }

    protected Node getNode(int row) {
        // Unlike the lifecycle panel, there is no bounds check here, so row must be a valid index
        // into the entry node list.
        return (Node) ((ListEntriesImpl)_holder.getListEntries()).getListEntryNodes().get(row);
    }

    protected void removeRow(int row) {
        _holder.getListEntries().getValues().remove(row);
    }

    protected NodeHolder addNewItem() {
        // The parent node is captured before the add so that the deferred selection update, run
        // after the current event handling finishes, targets the holder element.
        final Node parentNode = getParentNode();
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_LIST_ENTRY"));
        boolean commit = false;
        try {
            _holder.getListEntries().getValues().add("");
            commit = true;
        } finally {
            completeTransaction(commit, getFacesConfig());
        }
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateModelSelection(parentNode);
                }
            });
        // The holder is reselected in the master panel first, then the new last row; after a
        // fourth entry is added, that is row 3.
        selectParentRow();
        selectRow(_holder.getListEntries().getValues().size() - 1);
        return null;
    }

    protected void selectParentRow() {
        if(getParentPanel() != null)
            getParentPanel().selectRow((NodeHolder) _holder);  
    }


    protected void selectedRowChanged(int rowIndex) {

    }

    protected void handleFacesConfigChanged(FacesConfigEvent facesConfigEvent) {
        // Bean additions, bean removals or whole-config changes rebuild the table, while a change
        // within a bean only refreshes its data.
        switch(facesConfigEvent.getChangeType()) {
        case FacesConfigEvent.MANAGEDBEAN_ADDED:
        case FacesConfigEvent.MANAGEDBEAN_REMOVED:
        case FacesConfigEvent.FACES_CONFIG_CHANGED:
            tableStructureChanged();
            break;
        case FacesConfigEvent.MANAGEDBEAN_CHANGED:
            tableDataChanged();
            break;
        }
    }

    public boolean handleNodeSelectionChanged(XmlModelEvent xmlModelEvent,
                                              Node node) {
        return super.handleNodeSelectionChanged(xmlModelEvent, node);
    }

    protected TableCellRenderer getColumnRenderer(int index) {
        switch(index) {
        case _VALUE_INDEX:
            // The value column gets an ErrorRenderer tied to "value" elements.
            return new ErrorRenderer(this, "value");
        default:
            return super.getColumnRenderer(index);
        }
    }

    protected Node getDummyNode() {
        return null;
    }

    protected int getColumnIndex(String nodeName) {
        if(nodeName.equals("value"))
            return _VALUE_INDEX;
        return -1;
    }

    private static final int _VALUE_INDEX = 0;
    private String _valueColumn;
    private ModelessClassPicker _value;
    private ListEntriesHolder _holder;

    private class ListEntriesModel extends AbstractTableModel {
        public String getColumnName(int column) {
            switch(column) {
            case _VALUE_INDEX:
                if(_valueColumn == null)
                    _valueColumn = getTranslatedString("COLUMN_VALUE");
                return _valueColumn;
            default:
                return null;
            }
        }

        public Object getValueAt(int row, int column) {
            String entry = (String) _holder.getListEntries().getValues().get(row);
            // Null list values are shown as the text "null".
            if(entry == null)
                entry = "null";
            return entry;
        }

        public int getRowCount() {
            return _holder == null || _holder.getListEntries() == null ? 0 :
                _holder.getListEntries().getValues().size();
        }

        public int getColumnCount() {
            return 1;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return true;
        }

        public void setValueAt(Object aValue, int row, int column) {
            // Trimmed input equal to the current value is ignored, so no empty transaction is
            // opened; because a null entry reads as "null", typing "null" over it is also ignored.
            aValue = ((String)aValue).trim();
            Object originalValue = getValueAt(row, column);
            if(originalValue == null)
                originalValue = "";
            if(aValue.equals(originalValue))
                return;
            getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_VALUE_CLASS"));
            boolean commit = false;
            try {
                _holder.getListEntries().getValues().set(row, aValue);
                commit = true;
            } finally {
                completeTransaction(commit, getFacesConfig());
            }
            // Keeps the holder selected in the parent panel and the edited row selected here.
            selectParentRow();
            selectRow(row);
        }
    }
    
    private class Listener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            // Writes the picked class name as the entries' value class in one transaction, then
            // reselects the holder in the parent panel.
            getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_VALUE_CLASS"));
            boolean commit = false;
            try {

                _holder.getListEntries().setValueClass((String) event.getNewValue());
                commit = true;
            } finally {
                completeTransaction(commit, getFacesConfig());
            }
            selectParentRow();
        }
    }
}
