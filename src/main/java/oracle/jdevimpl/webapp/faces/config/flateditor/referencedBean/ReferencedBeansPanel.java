/*
 * Shows the faces config's referenced beans as an editable two-column master table of name and
 * class. The inner ReferencedBeansModel reads rows from getFacesConfig().getReferencedBeans() on
 * every call, so a list position equals a row index and no copy is kept. Adding a bean and editing
 * a cell each run inside a faces-config transaction that is closed in a finally block.
 * Referenced-bean add and remove events and whole-config events rebuild the table structure, while
 * referenced-bean change events only redraw its data.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.referencedBean;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ReferencedBeansPanel extends AbstractTablePanel {
    public ReferencedBeansPanel(HeaderPanel headerPanel,
                                FacesConfigEditor facesConfigEditor) {
        super (headerPanel, new HeaderType(HeaderType.MASTER_TYPE1), facesConfigEditor);
    }

    public String getHelpTopicID() {
        return "f1_sfconfig_referencedbeans_html";
    }

    /**
     * Asks for eight visible rows in the table.
     */
    protected int getVisibleRowCount() {
        return 8;
    }

    protected TableModel getTableModel() {
        return new ReferencedBeansModel();
    }

    protected Component getDetailsPanel() {
        return null;
    }

    protected Node getNode(int row) {
        // The row index is used as the list position, so row 0 yields the node of the first
        // referenced bean.
        return ((NodeHolder)getFacesConfig().getReferencedBeans().get(row)).getNode();
    }

    protected void removeRow(int row) {
        getFacesConfig().getReferencedBeans().remove(row);
    }

    protected NodeHolder addNewItem() {
        // The bean is created with empty name and class before the transaction starts, so only
        // adding it to the list is inside the transaction.
        ReferencedBean bean = getFacesConfig().createReferencedBean("","");
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_REFERENCED_BEAN"));
        boolean transactionComplete = false;
        try {
            getFacesConfig().getReferencedBeans().add(bean);
            // This is set only once add returns, so a throwing add makes completeTransaction
            // receive false.
            transactionComplete = true;
        } finally {
            completeTransaction(transactionComplete, getFacesConfig());
        }
        return (NodeHolder)bean;
    }

    protected void selectedRowChanged(int row) {
    }

    /**
     * Only referenced-bean and whole-config events matter here. Additions, removals and
     * whole-config changes need a structure refresh, plain changes a data redraw, and all other
     * events are ignored.
     */
    protected void handleFacesConfigChanged(FacesConfigEvent evt) {
        switch (evt.getChangeType()) {
            case FacesConfigEvent.REFERENCEDBEAN_ADDED:
            case FacesConfigEvent.REFERENCEDBEAN_REMOVED:
            case FacesConfigEvent.FACES_CONFIG_CHANGED: {
                tableStructureChanged ();
                break;
            }

            case FacesConfigEvent.REFERENCEDBEAN_CHANGED: {
                tableDataChanged ();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Both columns get an ErrorRenderer keyed to the element name that getColumnIndex maps back to
     * the same column. Other indexes use the superclass renderer.
     */
    protected TableCellRenderer getColumnRenderer(int column) {
        switch (column) {
            case _NAME_INDEX:
                return new ErrorRenderer (this, "referenced-bean-name");
            case _CLASS_INDEX:
                return new ErrorRenderer (this, "referenced-bean-class");
            default:
                return super.getColumnRenderer (column);
        }
    }

    protected String getChildNodeNameForGoToDeclaration() {
        return "referenced-bean-class";
    }

    /**
     * Builds a bean with placeholder name and class and returns its node. The bean is not added to
     * the referenced-bean list here.
     */
    protected Node getDummyNode() {
        ReferencedBean rb = getFacesConfig().createReferencedBean ("dummyName", "dummyClass");
        return ((NodeHolder)rb).getNode ();
    }

    /**
     * "referenced-bean-name" maps to 0 and "referenced-bean-class" to 1. Any other name, compared
     * case-sensitively, gives -1.
     */
    protected int getColumnIndex(String name) {
        if (name.equals ("referenced-bean-name")) {
            return _NAME_INDEX;
        } else if (name.equals ("referenced-bean-class")) {
            return _CLASS_INDEX;
        }
        return -1;
    }

    private class ReferencedBeansModel
        extends AbstractTableModel {
        public String getColumnName(int column) {
            switch (column) {
                case _NAME_INDEX: {
                    // Each header is translated once and cached in the outer fields. Indexes other
                    // than 0 and 1 give null.
                    if (_name == null) {
                        _name = getTranslatedString("COLUMN_NAME");
                    }
                    return _name;
                }

                case _CLASS_INDEX: {
                    if (_class == null) {
                        _class = getTranslatedString("COLUMN_CLASS");
                    }
                    return _class;
                }

                default: {
                    return null;
                }
            }
        }

        public Object getValueAt(int row, int col) {
            ReferencedBean bean =
                (ReferencedBean)getFacesConfig().getReferencedBeans().get(row);

            switch (col) {
                case _NAME_INDEX: {
                    return bean.getReferencedBeanName();
                }

                case _CLASS_INDEX: {
                    return bean.getReferencedBeanClass();
                }

                default: {
                    return null;
                }
            }
        }

        public int getRowCount() {
            // The list size is read on each call, so the count follows the model once a refresh is
            // fired.
            return getFacesConfig().getReferencedBeans().size();
        }

        public int getColumnCount() {
            return 2;
        }

        public boolean isCellEditable(int row, int col) {
            return true;
        }

        public void setValueAt(Object value, int row, int col) {
            // The value must be a String, and it is trimmed before comparison and storage.
            value = ((String)value).trim();
            Object originalValue = getValueAt(row, col);
            // A null current value is treated as "", so an all-blank entry into an empty cell
            // trims to "" and returns before any transaction.
            if (originalValue == null) {
                originalValue = "";
            }
            if (value.equals(originalValue)) {
                return;
            }
            ReferencedBean rb =
                (ReferencedBean)getFacesConfig().getReferencedBeans().get(row);
            // The transaction label comes from the translated header of the edited column.
            getFacesConfig().startTransaction(getTransactionName(getColumnName(col)));
            boolean transactionComplete = false;
            try {
                switch (col) {
                    case _NAME_INDEX: {
                        rb.setReferencedBeanName((String)value);
                        break;
                    }

                    case _CLASS_INDEX: {
                        rb.setReferencedBeanClass((String)value);
                        break;
                    }
                }
                // Set only if the setter returns normally, so a failure reaches
                // completeTransaction as false.
                transactionComplete = true;
            } finally {
                completeTransaction(transactionComplete, getFacesConfig());
            }
        }
    }

    /**
     * Lazily filled header caches for the inner model.
     */
    private String _name;
    private String _class;

    /**
     * Column positions. The values 0 and 1 match getColumnCount returning 2.
     */
    private static final int _NAME_INDEX = 0;
    private static final int _CLASS_INDEX = 1;
}
