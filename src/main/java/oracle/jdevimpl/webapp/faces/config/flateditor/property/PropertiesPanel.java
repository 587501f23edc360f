/*
 * Shows the properties held by one PropertyHolder as an editable four-column table of name, class,
 * default value and suggested value inside the faces-config editor. The inner PropertiesModel
 * reads and writes each row straight from the holder's property list, so that list is the only row
 * store and a row index is a list position. Each cell edit and each added property runs inside a
 * faces-config transaction that is closed in a finally block, which passes on whether the change
 * finished. Model change events become table refreshes: add and remove events rebuild the table
 * structure, and change events only redraw its data.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.property;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

public class PropertiesPanel extends AbstractTablePanel {
    public PropertiesPanel(HeaderPanel headerPanel,
                           FacesConfigEditor facesConfigEditor,
                           PropertyHolder holder) {
        super (headerPanel,
               new HeaderType(HeaderType.DETAIL_TYPE1),
               facesConfigEditor);
        setPropertyHolder (holder);
    }

    /**
     * The holders are compared by reference, so passing the holder already shown does nothing,
     * while any other holder, null included, replaces it and refreshes the data. When the
     * constructor calls this the field is still null, so a non-null holder refreshes the table at
     * once.
     */
    public void setPropertyHolder (PropertyHolder holder) {
        if (_holder != holder) {
            _holder = holder;
            tableDataChanged();
        }
    }

    public PropertyHolder getPropertyHolder() {
        return _holder;
    }

    protected Node getParentNode() {
        return _holder.getNode();
    }

    protected TableModel getTableModel() {
        return new PropertiesModel();
    }

    protected Component getDetailsPanel() {
        return null;
    }

    /**
     * The row index is used directly as the position in the holder's property list, and the
     * element is cast to NodeHolder to reach its DOM node.
     */
    protected Node getNode(int row) {
        return ((NodeHolder)_holder.getProperties().get(row)).getNode();
    }

    /**
     * The row index equals the list position, so row 2 removes the third property.
     */
    protected void removeRow(int row) {
        _holder.getProperties().remove(row);
    }

    protected NodeHolder addNewItem() {
        // The property is created with empty name and class before the transaction opens, so only
        // inserting it into the holder's list is wrapped.
        Property p = _holder.createProperty("","");
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_PROPERTY"));
        boolean transactionComplete = false;
        try {
            _holder.getProperties().add(p);
            // This is set only after add returns, so if add throws, completeTransaction receives
            // false.
            transactionComplete = true;
        } finally {
            completeTransaction(transactionComplete, getFacesConfig());
        }
        return (NodeHolder)p;
    }

    protected void selectedRowChanged(int row) {
    }

    /**
     * Adds nothing to the superclass: it returns true exactly when super returns true.
     */
    public boolean handleNodeSelectionChanged(XmlModelEvent evt, Node selectedNode) {
        if (super.handleNodeSelectionChanged(evt, selectedNode)) {
            return true;
        }
        return false;
    }

    /**
     * Add, remove and whole-config events for components, converters and validators ask for a
     * structure refresh, since rows may appear or vanish. The matching change events only redraw
     * cell data, and other event types are ignored.
     */
    public void handleFacesConfigChanged(FacesConfigEvent evt) {
        switch (evt.getChangeType()) {
            case FacesConfigEvent.COMPONENT_ADDED:
            case FacesConfigEvent.COMPONENT_REMOVED: {
                tableStructureChanged ();
                break;
            }

            case FacesConfigEvent.COMPONENT_CHANGED: {
                tableDataChanged ();
                break;
            }

            case FacesConfigEvent.CONVERTER_ADDED:
            case FacesConfigEvent.CONVERTER_REMOVED: {
                tableStructureChanged ();
                break;
            }

            case FacesConfigEvent.CONVERTER_CHANGED: {
                tableDataChanged ();
                break;
            }

            case FacesConfigEvent.VALIDATOR_ADDED:
            case FacesConfigEvent.VALIDATOR_REMOVED:
            case FacesConfigEvent.FACES_CONFIG_CHANGED: {
                tableStructureChanged ();
                break;
            }

            case FacesConfigEvent.VALIDATOR_CHANGED: {
                tableDataChanged ();
                break;
            }

            default:
                break;
        }
    }

    /**
     * The name and class columns get an ErrorRenderer bound to the element names that
     * getColumnIndex maps back to the same columns. The default and suggested columns fall back to
     * the superclass renderer. A new renderer is built on every call.
     */
    protected TableCellRenderer getColumnRenderer(int column) {
        switch (column) {
            case _NAME_INDEX:
                return new ErrorRenderer (this, "property-name");
            case _CLASS_INDEX:
                return new ErrorRenderer (this, "property-class");
            default:
                return super.getColumnRenderer (column);
        }
    }

    protected String getChildNodeNameForGoToDeclaration() {
        return "property-class";
    }

    /**
     * Builds a throwaway validator with one property under it, fills in all four of that
     * property's values and returns the property's node. The validator is not added to any
     * validator list here.
     */
    protected Node getDummyNode() {
        Validator v = getFacesConfig().createValidator ("dummyId", "dummyClass");
        Property p = v.createProperty ("dummyName", "dummyClass");
        p.setDefaultValue ("dummyDefaultValue");
        p.setSuggestedValue ("dummySuggestedValue");
        return ((NodeHolder)p).getNode ();
    }

    /**
     * Inverse of the column layout, so for example "suggested-value" gives 3 and any other name
     * gives -1. The comparison is case-sensitive.
     */
    protected int getColumnIndex(String name) {
        if (name.equals ("property-name")) {
            return _NAME_INDEX;
        } else if (name.equals ("property-class")) {
            return _CLASS_INDEX;
        } else if (name.equals ("default-value")) {
            return _DEFAULT_INDEX;
        } else if (name.equals ("suggested-value")) {
            return _SUGGESTED_INDEX;
        }
        return -1;
    }

    /**
     * Keeps no rows of its own: every call reads through _holder, so the panel must fire a refresh
     * after the list changes.
     */
    private class PropertiesModel extends AbstractTableModel {
        public String getColumnName(int column) {
            switch (column) {
                case _NAME_INDEX: {
                    // Each header is translated on first request and cached in the outer panel's
                    // fields. Columns outside 0..3 have no header and get null.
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

                case _DEFAULT_INDEX: {
                    if (_default == null) {
                        _default = getTranslatedString("COLUMN_DEFAULT");
                    }
                    return _default;
                }

                case _SUGGESTED_INDEX: {
                    if (_suggested == null) {
                        _suggested = getTranslatedString("COLUMN_SUGGESTED");
                    }
                    return _suggested;
                }

                default: {
                    return null;
                }
            }
        }

        public Object getValueAt(int row, int col) {
            // The element is cast to Property, so the holder's list must hold Property objects.
            Property p = (Property)_holder.getProperties().get(row);
            switch (col) {
                case _NAME_INDEX: {
                    return p.getPropertyName();
                }

                case _CLASS_INDEX: {
                    return p.getPropertyClass();
                }

                case _DEFAULT_INDEX: {
                    return p.getDefaultValue();
                }

                case _SUGGESTED_INDEX: {
                    return p.getSuggestedValue();
                }

                default: {
                    return null;
                }
            }
        }

        public int getRowCount() {
            // With no holder the table is empty, so it can be shown before a holder is set.
            return _holder == null ? 0 : _holder.getProperties().size();
        }

        public int getColumnCount() {
            return 4;
        }

        public boolean isCellEditable(int row, int col) {
            return true;
        }

        public void setValueAt(Object value, int row, int col) {
            // The editor must supply a String, and leading and trailing blanks are dropped before
            // comparing or storing, so " x " is stored as "x".
            value = ((String)value).trim();
            Object originalValue = getValueAt(row, col);
            // A missing value counts as empty, so typing only spaces into an empty cell trims to
            // "", equals "", and returns before any transaction starts.
            if (originalValue == null) {
                originalValue = "";
            }
            if (value.equals(originalValue)) {
                return;
            }
            Property p = (Property)_holder.getProperties().get(row);
            // The transaction label is built from the translated header of the edited column.
            getFacesConfig().startTransaction(getTransactionName(getColumnName(col)));
            boolean transactionComplete = false;
            try {
                switch (col) {
                    case _NAME_INDEX: {
                        p.setPropertyName((String)value);
                        break;
                    }

                    case _CLASS_INDEX: {
                        p.setPropertyClass((String)value);
                        break;
                    }

                    case _DEFAULT_INDEX: {
                        p.setDefaultValue((String)value);
                        break;
                    }

                    case _SUGGESTED_INDEX: {
                        p.setSuggestedValue((String)value);
                        break;
                    }
                }
                // Reached only when the setter returns normally; a throwing setter leaves this
                // false for completeTransaction.
                transactionComplete = true;
            } finally {
                completeTransaction(transactionComplete, getFacesConfig());
            }
        }
    }

    /**
     * Source of every row. It may be null, and getRowCount then reports zero.
     */
    private PropertyHolder _holder;

    /**
     * Lazily filled header caches used by the inner model.
     */
    private String _name;
    private String _class;
    private String _default;
    private String _suggested;

    /**
     * Column positions. The values 0..3 match getColumnCount returning 4 and the cases in each
     * switch.
     */
    private static final int _NAME_INDEX = 0;
    private static final int _CLASS_INDEX = 1;
    private static final int _DEFAULT_INDEX = 2;
    private static final int _SUGGESTED_INDEX = 3;
}
