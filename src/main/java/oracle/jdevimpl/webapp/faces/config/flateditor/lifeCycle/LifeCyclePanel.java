/*
 * Shows the phase listeners of the faces config's first lifecycle element as a one-column editable
 * table. The panel holds a LifeCycle taken from the config's first entry. When no entry exists and
 * the config is valid and mutable, it creates one and flags it as new. Adding a listener while
 * that flag is set also inserts the new lifecycle into the config, within the same transaction.
 * Row indexes map straight onto the lifecycle's phase-listener list and its phase-listener DOM
 * nodes. Lifecycle or whole-config change events re-pick the first lifecycle and rebuild the
 * table.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.lifeCycle;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;

import org.w3c.dom.Node;

public class LifeCyclePanel extends AbstractTablePanel {
    public LifeCyclePanel(HeaderPanel headerPanel,
                          FacesConfigEditor facesConfigEditor) {
        // Passes the first existing lifecycle, or null so that setLifeCycle takes its creation
        // path.
        this(headerPanel, facesConfigEditor,
             facesConfigEditor.getFacesConfig().getLifeCycles().size() > 0 ? (LifeCycle) facesConfigEditor.getFacesConfig().getLifeCycles().get(0) :
             null);
    }

    public LifeCyclePanel(HeaderPanel headerPanel,
                          FacesConfigEditor facesConfigEditor,
                          LifeCycle lifeCycle) {
        super(headerPanel, new HeaderType(HeaderType.MASTER_TYPE2),
              facesConfigEditor);
        setLifeCycle(lifeCycle);
    }

    public String getHelpTopicID() {
        return "f1_sfconfig_lifecycle_html";
    }

    protected Node getParentNode() {
        // Relies on the lifecycle implementation also being a NodeHolder; its DOM node is the
        // parent of the row nodes.
        return ((NodeHolder)_lifeCycle).getNode();
    }

    protected LifeCycle getLifeCycle() {
        // Lazily falls back to the config's first lifecycle when none is held, for example when
        // the panel was built against an invalid or read-only config; it still returns null if the
        // config has none.
        if(_lifeCycle == null) {
            if(getFacesConfigEditor().getFacesConfig().getLifeCycles().size() >
               0)
                _lifeCycle =
                        (LifeCycle) getFacesConfigEditor().getFacesConfig().getLifeCycles().get(0);
        }
        return _lifeCycle;
    }

    protected Component getDetailsPanel() {
        return null;
    }

    protected TableModel getTableModel() {
        return new PhaseListenersModel();
    }

    protected Node getNode(int rowIndex) {
        // Row -1 (no selection) and rows past the node list give null; with 2 listener nodes, rows
        // 0 and 1 return nodes and row 2 returns null.
        int phaseListenersSize =
            ((LifeCycleImpl)getLifeCycle()).getPhaseListenerNodes().size();
        if(rowIndex < phaseListenersSize && rowIndex != -1) {
            return (Node) ((LifeCycleImpl)getLifeCycle()).getPhaseListenerNodes().get(rowIndex);
        }
        return null;
    }

    protected void removeRow(int row) {
        getLifeCycle().getPhaseListeners().remove(row);
    }

    protected NodeHolder addNewItem() {
        // The listener is added as an empty string, and the lifecycle itself is added to the
        // config only when this panel created it, so both changes fall in one transaction.
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_PHASELISETNER"));
        boolean commit = false;
        try {
            getLifeCycle().getPhaseListeners().add("");
            if(_new)
                getFacesConfig().getLifeCycles().add(getLifeCycle());
            // commit stays false if either add throws, so completeTransaction can tell success
            // from failure.
            commit = true;
        } finally {
            completeTransaction(commit, getFacesConfig());
        }
        // The new listener is last in the list, so after an add that leaves 3 listeners, row 2 is
        // selected and its node becomes the model selection.
        int indexToSelect = getLifeCycle().getPhaseListeners().size() - 1;
        selectRow(indexToSelect);
        updateModelSelection(getNode(indexToSelect));
        return null;
    }

    protected void selectedRowChanged(int rowIndex) {

    }

    private void setLifeCycle(LifeCycle lifeCycle) {
        // Passing the lifecycle already held keeps it and just clears the new flag; null always
        // goes down the creation path, which yields an unattached lifecycle only for a valid,
        // mutable config and otherwise leaves null.
        _new = false;
        if(lifeCycle == null || lifeCycle != _lifeCycle) {
            _lifeCycle = lifeCycle;
            if(_lifeCycle == null) {
                _new = true;
                if(isFacesConfigValid())
                    _lifeCycle =
                            getFacesConfig().isMutable() ? getFacesConfig().createLifeCycle() :
                            null;
            }
        }
    }

    protected void handleFacesConfigChanged(FacesConfigEvent facesConfigEvent) {
        switch (facesConfigEvent.getChangeType()){
        case FacesConfigEvent.LIFECYCLE_ADDED:
        case FacesConfigEvent.LIFECYCLE_REMOVED:
        case FacesConfigEvent.LIFECYCLE_CHANGED:
        case FacesConfigEvent.FACES_CONFIG_CHANGED:
            // The panel always tracks the first lifecycle, so any lifecycle or whole-config change
            // re-reads it and rebuilds columns and rows.
            int lifeCycleCount =
                getFacesConfig().getLifeCycles().size();
            LifeCycle lifeCycle =
                lifeCycleCount == 0 ? null : (LifeCycle) getFacesConfig().getLifeCycles().get(0);
            setLifeCycle(lifeCycle);
            tableStructureChanged();
            break;
        }
    }

    protected TableCellRenderer getColumnRenderer(int index) {
        return super.getColumnRenderer(index);
    }

    protected Node getDummyNode() {
        return null;
    }

    public boolean handleNodeSelectionChanged(XmlModelEvent xmlModelEvent,
                                              Node node) {
        if(super.handleNodeSelectionChanged(xmlModelEvent, node))
            return true;
        return false;
    }

    protected int getColumnIndex(String nodeName) {
        // Maps the XML element name to its table column so a node selection can locate its cell.
        if(nodeName.equals("phase-listener"))
            return _PHASE_LISTENER_INDEX;
        return -1;
    }

    private static final int _PHASE_LISTENER_INDEX = 0;
    /**
     * Column title, looked up once on first use.
     */
    private String _phaseListener;
    private LifeCycle _lifeCycle;
    /**
     * True when _lifeCycle was created by this panel and has not yet been added to the config.
     */
    private boolean _new;

    private class PhaseListenersModel extends AbstractTableModel {
        public String getColumnName(int column) {
            switch (column){
            case _PHASE_LISTENER_INDEX:
                if(_phaseListener == null)
                    _phaseListener = getTranslatedString("COLUMN_PHASE_LISTENER");
                return _phaseListener;
            default:
                return null;
            }
        }

        public Object getValueAt(int row, int column) {
            switch (column){
            case _PHASE_LISTENER_INDEX:
                return getLifeCycle().getPhaseListeners().get(row);
            default:
                return null;
            }
        }

        public int getRowCount() {
            // Zero rows when no lifecycle could be found or created.
            return getLifeCycle() == null ? 0 : getLifeCycle().getPhaseListeners().size();
        }

        public int getColumnCount() {
            return 1;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return true;
        }

        public void setValueAt(Object aValue, int row, int column) {
            // Input is trimmed and unchanged values are skipped, so typing " Foo " over "Foo"
            // opens no transaction; the edit is written to the row's DOM node text, and if the row
            // has no node the transaction completes with nothing changed.
            aValue = ((String)aValue).trim();
            Object valueAt = getValueAt(row, column);
            if(valueAt == null)
                valueAt = "";
            if(aValue.equals(valueAt))
                return;
            getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
            boolean commit = false;
            try {
                Node node = getNode(row);
                if(node != null){
                    node.setTextContent((String)aValue);
                }
                commit = true;
            } finally {
                completeTransaction(commit, getFacesConfig());
            }
        }
    }
}
