/*
 * An abstract Swing panel that lists rows of a faces-config XML model in a sortable NiceTable and
 * keeps the table's selection in step with the model's selection. The constructor gets the
 * subclass's TableModel, wraps it in TableModelProxy, binds DELETE and INSERT keys, adds
 * add/delete actions when the config is mutable, and lays out the header, table and details panels
 * according to the HeaderType. Selection changes flow from the table's selection listener through
 * _updateSelection, which toggles the delete action, pushes the row's node to the model (only
 * while the panel is showing) and calls the selectedRowChanged hook. Model changes come back
 * through facesConfigChanged, which lets the subclass refill and then restores a selected row.
 * Every read of the XmlModel here is done between acquireReadLock and releaseReadLock in a finally
 * block.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.message.MessageUtils;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableModel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.status.Issue;
import oracle.javatools.status.IssueList;
import oracle.javatools.status.Severity;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.lifeCycle.LifeCyclePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.managedBean.ListEntriesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.EditorUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subclasses supply the table model, the mapping from a model row to its DOM node, adding and
 * removing rows, and the lookup from a child element name to a column index; the rest is hooks
 * with empty or null defaults.
 */
public abstract class AbstractTablePanel
    extends AbstractFacesConfigPanel {
    
    /**
     * Only stored and returned by this class; set through setParentPanel.
     */
    private AbstractTablePanel _parentPanel;
    
    public AbstractTablePanel(HeaderPanel headerPanel,
                              HeaderType          headerType,
                              FacesConfigEditor   editor) {

        // The base constructor runs first, so getFacesConfigEditor, getModel and the other
        // inherited helpers used below have the editor to work with.
        super(editor);
        setOpaque(FacesConfigEditor.isOpaque());
        Listener                 listener        = new Listener();
        TableModel               model            = getTableModel();
        // getRowCount reads the row count straight from the subclass model behind the proxy, so it
        // always equals the model's count whatever the sort order.
        NiceTable      table      = new NiceTable(new TableModelProxy(model)) {
            public int getRowCount() {
                return ((TableModelProxy)getBaseModel()).getProxy().getRowCount();
            }
            @Override
            public boolean isFocusable() {
                // An empty table cannot take focus, so the focus-gained handler below only runs
                // when there is a row to select.
                return getModel().getRowCount() > 0;
            }
            @Override
            public void setSortColumn(int modelColumn, boolean isSortAscending) {
                // Sorting reorders rows and fires selection events; the flag makes
                // Listener.valueChanged drop them so a re-sort does not push a selection to the
                // XML model.
                _ignoreEvents = true;
                super.setSortColumn(modelColumn, isSortAscending);
                _ignoreEvents = false;
            }
            protected void processFocusEvent(FocusEvent e) {
                // Regaining focus re-runs _updateSelection, so the model selection and the delete
                // action reflect the current row again.
                if (e.getID() == FocusEvent.FOCUS_GAINED)
                    _updateSelection();
                
                //When focus is lost, stop cell editing manually.
                //Otherwise later action processing like clicking the delete button
                //does not pick up the latest cell value because the table is still in cell edit mode
                //and hasn't committed its value back into the table model yet.
                if (e.getID() == FocusEvent.FOCUS_LOST) {
                  TableCellEditor tableCellEditor = getCellEditor();
                  // Editing is stopped here only when the table is no longer showing; the client
                  // property set further down covers focus loss while it is shown.
                  if (isEditing() && tableCellEditor != null && !isShowing()) {
                    tableCellEditor.stopCellEditing();
                  }
                }
                super.processFocusEvent(e);
            }
            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                // Delegates unchanged to NiceTable, so the per-column renderers installed below
                // apply.
                return super.getCellRenderer(row, column);
            }
            
        };
        
        // With sorting on, view rows and model rows differ, which is why selection code converts
        // with convertRowToViewIndex and convertRowToModelIndex.
        table.setSorted(true);
        // Add DELETE key support 
        table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), _DELETE);
        // These key bindings are installed whether or not the config is mutable, unlike the add
        // and delete buttons created below.
        table.getActionMap().put(_DELETE, new DeleteAction());
        // Add INSERT key support 
        table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), _INSERT);
        table.getActionMap().put(_INSERT, new InsertAction());

        TableColumnModel    columnModel     = table.getColumnModel();
        // A column whose getColumnRenderer returns null keeps the table's default renderer.
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableCellRenderer r = getColumnRenderer(i);
            if (r != null) {
                columnModel.getColumn(i).setCellRenderer(r);
            }
        }
        // The table is passed in explicitly because _table is still null until the end of the
        // constructor; the null map is the first setup, later calls go through resetCellEditors.
        setCellEditors(table, null);
        table.setOpaque(FacesConfigEditor.isOpaque());
        table.setDragEnabled(false);
        // Single selection is assumed everywhere: _getSelectedRow and handleNodeSelectionChanged
        // deal with one row only.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(listener);
        table.getTableHeader().setReorderingAllowed(false);
        // The same Listener serves selection changes and mouse presses and releases for the
        // context menu.
        table.addMouseListener(listener);
        // Ensure trailing cell editor commits on focus lost.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        setLayout(new VerticalFlowLayout());
        JScrollPane         scroller        = table.getScrollPaneForTable();
        scroller.getViewport().setOpaque(FacesConfigEditor.isOpaque());
        scroller.setOpaque(FacesConfigEditor.isOpaque());
        ControlBar          cb              = new ControlBar();
        // On a read-only config both actions stay null, which enableDisableAdd,
        // newActionSetEnabled and _updateSelection check before using them.
        if (editor.getFacesConfig().isMutable()) {
            _newAction = _createIconicAddAction(OracleIcons.getIcon("add.png"));
            _newAction.putValue(Action.SHORT_DESCRIPTION, 
                                 getTranslatedString("ADD_TOOLTIP"));
            _deleteAction = _createIconicDeleteAction(OracleIcons.getIcon("delete.png"));
            _deleteAction.putValue(Action.SHORT_DESCRIPTION, 
                                 getTranslatedString("DELETE_TOOLTIP"));            
            // Delete starts disabled; _updateSelection enables it once a row is selected.
            _deleteAction.setEnabled(false);
            // TYPE1 puts the buttons on the HeaderPanel's header, TYPE2 puts them in the control
            // bar of the titled table built below; any other type shows neither button.
            if (headerType.getType() == HeaderType.MASTER_TYPE1 || 
                headerType.getType() == HeaderType.DETAIL_TYPE1) {
                headerPanel.getHeader().addActionControl(_newAction);
                headerPanel.getHeader().addActionControl(_deleteAction);                
            }
            else if ((headerType.getType() == HeaderType.MASTER_TYPE2) || 
                      (headerType.getType() == HeaderType.DETAIL_TYPE2)) {
                cb.add(_newAction);
                cb.add(_deleteAction);
            }
        }
        // VerticalFlowLayout stacks children in the order added: optional subclass header, the
        // HeaderPanel (master types only), the table, then optional details.
        Component header = getHeaderPanel();
        if (header != null) {
            JPanel headerWrapper = new JPanel(new BorderLayout(0, 0));
            headerWrapper.setOpaque(FacesConfigEditor.isOpaque());
            headerWrapper.setBorder(new EmptyBorder(0, 0, 10, 0));
            add(headerWrapper);
            headerWrapper.add(header);            
        }
        // For detail types the HeaderPanel is not added here; with DETAIL_TYPE1 it only receives
        // the action buttons.
        if ((headerType.getType() == HeaderType.MASTER_TYPE1) || 
            (headerType.getType() == HeaderType.MASTER_TYPE2)) {
            add(headerPanel);  
        }
        if ((headerType.getType() == HeaderType.MASTER_TYPE1) || 
            (headerType.getType() == HeaderType.DETAIL_TYPE1)) {
          add(scroller);
        }
        else if ((headerType.getType() == HeaderType.MASTER_TYPE2) || 
                 (headerType.getType() == HeaderType.DETAIL_TYPE2)) {
          // TYPE2 wraps the scroller in a titled component whose title comes from the HeaderType
          // and whose control bar holds the actions.
          ComponentWithTitlebar tbComp = new ComponentWithTitlebar();
          tbComp.setComponent(scroller);
          tbComp.setLabel(new JLabel(headerType.getTitle()));
          tbComp.setControlBar(cb);
          add(tbComp);
        }
        // Each optional subclass panel is wrapped with a 10-pixel bottom gap, like the header
        // above.
        Component details = getDetailsPanel();
        if (details != null) {
            JPanel detailsPanel = new JPanel(new BorderLayout(0, 0));
            detailsPanel.setOpaque(FacesConfigEditor.isOpaque());
            detailsPanel.setBorder(new EmptyBorder(0, 0, 10, 0));
            add(detailsPanel);
            detailsPanel.add(details);
        }
        // From here on _table is set, so methods that read it, starting with setTableSize, may
        // run.
        _table = table;
        setTableSize();
      
    }
    
    // set tabel size to default 
    public void setTableSize() {
      // change the size of the table based on number of rows 
      // if no row then show one row, if rows more than visible row count
      // then set it to visible row count
      int displayRows = 1;
      // The count equals the model's row count, as getRowCount is overridden above.
      int tableRows = _table.getRowCount();
      // Subclasses may override getVisibleRowCount; the default is 6, so for example 10 rows show
      // 6 and the rest scroll, while 4 rows show 4.
      int maxVisibleCount = getVisibleRowCount();
      // An empty table still gets one row of height so the header and table area do not collapse.
      if (tableRows == 0) {
        displayRows = 1; // show at least 1 row
      } else if (tableRows <= maxVisibleCount) {
        displayRows = tableRows;
      } else {
        displayRows = maxVisibleCount;
      }
      // Width is fixed at 300; height is row height times rows shown, e.g. a 16-pixel row height
      // and 4 rows gives 300 by 64.
      _table.setPreferredScrollableViewportSize(new Dimension(300, _table.getRowHeight() * displayRows));
    }
    
    /**
     * This class only stores the panel; it does not read it elsewhere.
     */
    public void setParentPanel(AbstractTablePanel parentPanel) {
      _parentPanel = parentPanel;
    }
    
    public AbstractTablePanel getParentPanel() {
      return _parentPanel;
    }

    /**
     * Empty hook here; the protected selectRow overloads below do the actual selecting.
     */
    public void selectRow(NodeHolder nodeHolder) {
    }        
    
    /**
     * This implementation refills the table on change to the config model
     */
    public void facesConfigChanged(FacesConfigEvent e) {
        
        // The selected row is captured before the subclass refills, because the refill can shrink
        // or reorder the table.
        int row = _getSelectedRow();
        
        // The subclass rebuilds its rows from the changed config.
        handleFacesConfigChanged(e);
        // check if row is inside the table row count if 
        // not then select the last row
         
        if (row >= _table.getRowCount()) {
          // Clamping keeps the selection near its old place: with 5 rows and row 4 selected,
          // deleting one leaves 4 rows and row 3 is selected; an emptied table yields -1.
          row = _table.getRowCount() - 1;
        }
      
        // Update the tool panel to reflect the newly selected row
        if (row != -1) {
            // Select row
            _table.setRowSelectionInterval(row, row);
            // Scroll to the selected row if necessary
            _table.scrollRectToVisible(_table.getCellRect(row, 0, true));
        } else {
            // If the table is empty, clear the selection 
            _updateModelSelection(null);
            // With nothing to select, the subclass is told explicitly that no row is selected so
            // it can clear dependent views.
            selectedRowChanged(-1);
        }
        // enable or disable the add action
        enableDisableAdd();
    }
  /**
   * Enables the add action only if the faces config is valid.
   * Can be overridden by subclasses.
   */
  protected void enableDisableAdd() {
    // On a read-only config no add action was created.
    if (_newAction == null) {
      // a read-only configuration has no add action
      return;
    }
    // Add is enabled exactly when isFacesConfigValid is true.
    if (isFacesConfigValid()) {
      _newAction.setEnabled(true);
    } else {
      _newAction.setEnabled(false);
    }
  }
    
    /**
     * This impl iterates over the rows and selects the row that matches
     * the xml model selection. This impl doesn't allow multiple selections.
     */
    public boolean handleNodeSelectionChanged(XmlModelEvent e, 
                                              Node          firstSelectionNode) {

        // Walks model rows in order and selects the first one whose node passes both checks,
        // converting its index to the view index before selecting.
        for (int i = 0; i < _table.getRowCount(); i++) {
            Node    n       = getNode(i);
            // The owner-document check skips row nodes from a different document than the event's
            // model; the DomUtils check relates the selection node to the row node.
            if (n.getOwnerDocument() == e.getModel().getDocument() &&
                DomUtils.isNodeOrDescendant(firstSelectionNode, n)) {
                // Convert i from model row to view row
                int     viewIndex       = _table.convertRowToViewIndex(i);
                // Selecting fires valueChanged, which runs _updateSelection for the new row.
                _table.setRowSelectionInterval(viewIndex, viewIndex);
                return true;
            }
        }
        // False tells the caller that no row matched and the selection was left as it was.
        return false;

    }
    
    /**
     * When this panel is shown, the model selection is synchronized
     * with the selected row of the table.
     */
    public void panelShown() {
        // If the table has rows, update the selection if there is none
        // So that a model selection change event is fired to update the model.
        if (_table.getRowCount() > 0) {
            // Setting a selection fires the listener, which pushes the first row's node to the
            // model.
            if (_getSelectedRow() == -1) {
                _table.getSelectionModel().setSelectionInterval(0, 0);
            } else
                _updateModelSelection(getNode(_getSelectedRow()));
        } else {
            // An empty table clears the model selection and tells the subclass nothing is
            // selected.
            _updateModelSelection(null);
            selectedRowChanged(-1);
        }            
    }
    
    /**
     * Empty hook for panels that need to react when hidden.
     */
    public void panelHidden() {
    }
    /**
     * Lets other code switch the add action on or off; no effect on a read-only config.
     */
    public void newActionSetEnabled(boolean isEnabled) {
      if (_newAction != null)
        _newAction.setEnabled(isEnabled);
    }
    
    //////////////////////////////////////////////////////////////////////////
    //                        ABSTRACT METHODS
    //////////////////////////////////////////////////////////////////////////
    protected abstract TableModel getTableModel();
    /**
     * Receives a model row index, as produced by _getSelectedRow and by the loop in
     * handleNodeSelectionChanged.
     */
    protected abstract Node getNode(int row);
    /**
     * Called by _deleteItem inside a faces-config transaction with the selected model row.
     */
    protected abstract void removeRow(int row);
    /**
     * May return null (no model selection change) or throw UnsupportedOperationException, which
     * _newItem ignores.
     */
    protected abstract NodeHolder addNewItem();
    /**
     * Receives a model row index, or -1 when no row is selected.
     */
    protected abstract void selectedRowChanged(int selectedRow);
    /**
     * Called first by facesConfigChanged; the subclass refills its rows here.
     */
    protected abstract void handleFacesConfigChanged(FacesConfigEvent e);
    
    
    //////////////////////////////////////////////////////////////////////////
    //                        NEW ABSTACT METHODS
    //////////////////////////////////////////////////////////////////////////
    
    /**
       Returns the colum index for the specified nodeName.
       @param nodeName the node name of sibling node   
      */
    protected abstract int getColumnIndex(String nodeName);
    
    /**
     * When non-null, each child element's local name is mapped to a column through getColumnIndex
     * and used to choose that column's cell editor.
     */
    protected Node getDummyNode() {
      return null;
    }
    
    /**
     * A second node handled the same way as getDummyNode, after it.
     */
    protected Node getSecondDummyNode() {
      return null;
    }

    /**
     * Re-applies cell editors to the existing table with the given map.
     */
    protected void resetCellEditors(HashMap<String, Object> hashMap) {
      setCellEditors(_table, hashMap);
    }
    protected void setCellEditors(NiceTable table, HashMap<String, Object> hashMap) {
        // On a read-only or invalid config the editors are left untouched.
        if (getFacesConfigEditor().getFacesConfig().isMutable() && isFacesConfigValid()) {
            Node dummyNode = getDummyNode();
            if (dummyNode != null) {
              setCellEditors(dummyNode, hashMap, table);
            }
            dummyNode = getSecondDummyNode();
            if (dummyNode != null) {
              setCellEditors(dummyNode, hashMap, table);
            }
            // For these two panel types every column also gets an editor set up with a null node.
            if (this instanceof LifeCyclePanel || this instanceof ListEntriesPanel) {
                XmlModel model = getModel();
                // The lock guards the model reads made while the editors are set up; finally
                // releases it even if setup throws.
                model.acquireReadLock();
                try {
                    for (int columnIndex = 0; columnIndex < table.getColumnCount();
                         columnIndex++) {
                        TableColumn column =
                            table.getColumnModel().getColumn(columnIndex);
                        EditorUtils.setCellEditor(column, null, model, hashMap);
                    }
                } finally {
                    model.releaseReadLock();
                }
                
            }
        }
    }
    
    /**
     * Each child's local name goes to getColumnIndex; a result of -1 means that child has no
     * column and is skipped.
     */
    private void setCellEditors(Node dummyNode, HashMap<String, Object> hashMap, NiceTable table) {
      if (getFacesConfigEditor().getFacesConfig().isMutable() && dummyNode != null) {
          XmlModel model = getModel();
          model.acquireReadLock();
          try {
            NodeList nodeList = dummyNode.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
              Node node = nodeList.item(i);
              int colunmIndex = getColumnIndex(node.getLocalName());
              if (colunmIndex != -1) {
                TableColumn column =
                  table.getColumnModel().getColumn(colunmIndex);
                EditorUtils.setCellEditor(column, node, model, hashMap);
              }
            }
          } finally {
            model.releaseReadLock();
          }
      }

    }
    
    /**
     * Null means the column keeps the table's default renderer.
     */
    protected TableCellRenderer getColumnRenderer(int column) {
        return null;
    }
    
    /**
     * Upper bound on the number of rows setTableSize makes room for.
     */
    protected int getVisibleRowCount() {
        return 6;
    }
    
    /**
     * Optional component placed above everything else by the constructor.
     */
    protected Component getHeaderPanel() {
        return null;
    }
    
    /**
     * Optional component placed under the table by the constructor.
     */
    protected Component getDetailsPanel() {
        return null;
    }
    
    /**
     * Treated the same as a data change here.
     */
    protected void tableStructureChanged() {
        tableDataChanged();
    }
    
    protected void tableDataChanged() {
        // Only an AbstractTableModel gets a change event fired; any other model only gets the size
        // recomputed.
        if (_getTableModel() instanceof AbstractTableModel) {
            ((AbstractTableModel)_getTableModel()).fireTableDataChanged();
          }
        
        // Row count may have changed, so the viewport height is recomputed.
        setTableSize();
    }
    
    protected String getErrorMessage(int    row, 
                                     String siblingNodeName) {
        // Returns the first ERROR issue message for the row's named child, or null.
        return _checkRow(row, siblingNodeName, true);
    }
    
    protected String getErrorMessage(int  row, 
                                     int column,
                                     String siblingNodeName) {
        // Like the row form, but first reports an empty required cell; see _checkCell.
        return _checkCell(row, column, siblingNodeName, true);
    }
    
    protected String getWarningMessage(int    row, 
                                       String siblingNodeName) {
        // Returns the first WARNING issue message for the row's named child, or null.
        return _checkRow(row, siblingNodeName, false);
    }
    
    /**
     * If we provide goto declaration on this table,
     * it will only work if we return the node to show the goto
     * declaration link. You can return a child node name to avoid the
     * need to override getNode().
     *
     * @return the name of a child node to be used for the goto
     * declaration feature, or null if not needed.
     * @see #_getNodeForGoToDeclaration
     * @see #getNode 
     * @see #_getRefInfo 
     */
    protected String getChildNodeNameForGoToDeclaration() {
        // Default null turns off the Go To Declaration menu entry and makes
        // _getNodeForGoToDeclaration return null.
        return null;
    }
    
    protected String getHeaderTitle(String mainHeaderTitle,
                                    String selectedNodeName) {
        // With a node name the result is the title, a colon and the name plus a trailing space,
        // e.g. "Beans" and "x" give "Beans: x ".
        if (selectedNodeName == null)
            return mainHeaderTitle;
        else
            return mainHeaderTitle + ": " + selectedNodeName + " ";
    }
    
    protected void selectRow(NodeHolder nodeHolder, Iterator it) {
    
        // The index counts positions in the iterator, so the iterator must yield items in the same
        // order as the table rows.
        int rowIdx = -1;
        while (it.hasNext()) {
          rowIdx++;
          Object object = it.next();
          // Stops at the first equal item; if none matches nothing is selected.
          if (object.equals(nodeHolder)) {
            selectRow(rowIdx);
            break;
          }
        }
      }
    
    /**
     * Only the upper bound is checked; a row at or past the row count is ignored.
     */
    protected void selectRow(int row) {

      // check if row is inside the table row count if not then return without doing anything
      if (row < _table.getRowCount()) {
        // Select row
        _table.setRowSelectionInterval(row, row);
        // Scroll to the selected row if necessary
        _table.scrollRectToVisible(_table.getCellRect(row, 0, true));
      }
    }
    
    /**
     * Empty hook called by _deleteItem after a removal, before the next row is selected.
     */
    protected void selectParentRow() {
    }


    
    //////////////////////////////////////////////////////////////////////////
    //                               INNER CLASSES
    //////////////////////////////////////////////////////////////////////////
    
    private class Listener 
    extends MouseAdapter
    implements ListSelectionListener, ActionListener {

    /**
     * Events raised during sorting or while the user is still dragging the selection are ignored;
     * only the settled selection is handled.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (_ignoreEvents || e.getValueIsAdjusting())
            return;
        _updateSelection();
    }


    /**
     * Called when our NewAction and DeleteAction is invoked.
     */
    public void actionPerformed(ActionEvent e) {
        // Dispatches by the identity of the event source against the two action fields.
        if (_deleteAction == e.getSource()) {
            _deleteItem();
        } else if (_newAction == e.getSource()) {
            _newItem();
        }
    }

    /**
     * Clicks need no handling; the context menu is driven by press and release.
     */
    public void mouseClicked(MouseEvent e) {
    }
    /**
     * Shows contextual menu
     */
    @Override
        public void mousePressed(MouseEvent e) {
        // The popup trigger is reported on press on some platforms and on release on others, so
        // both handlers do the same work; read-only configs get no menu.
        if (e.isPopupTrigger() && getFacesConfig().isMutable()) {
            // selects row where right click was performed
            int selectedRow = _table.rowAtPoint(e.getPoint());
            if (selectedRow != -1) {
                // The row under the pointer is selected first so the menu acts on that row.
                _table.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                // show context menu
                List actionList = Collections.EMPTY_LIST;
                // The Go To Declaration entry appears only when the subclass names a child node
                // for it.
                if (getChildNodeNameForGoToDeclaration() != null) {
                    if (_menu == null) {
                        // The menu item is made once and reused for later menus.
                        _menu = new JMenuItem(new GoToDeclarationAction());
                    }
                    // The item's enabled state is refreshed from the action, which checks the
                    // current row's node in the model.
                    _menu.setEnabled(_menu.getAction().isEnabled());
                    actionList = Collections.singletonList(_menu);
                }
                getFacesConfigEditor().showContextMenu(e, actionList);
            }
        }
    }
    @Override
        public void mouseReleased(MouseEvent e) {
        // Same as mousePressed, for platforms that report the popup trigger on release.
        if (e.isPopupTrigger() && getFacesConfig().isMutable()) {
            // selects row where right click was performed
            int selectedRow = _table.rowAtPoint(e.getPoint());
            if (selectedRow != -1) {
                _table.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                // show context menu
                List actionList = Collections.EMPTY_LIST;
                if (getChildNodeNameForGoToDeclaration() != null) {
                    if (_menu == null) {
                        _menu = new JMenuItem(new GoToDeclarationAction());
                    }
                    _menu.setEnabled(_menu.getAction().isEnabled());
                    actionList = Collections.singletonList(_menu);
                }
                getFacesConfigEditor().showContextMenu(e, actionList);
            }
        }
    }
}
    
    /**
     * Empty name so only the icon shows; the tooltip is set by the constructor.
     */
    private Action _createIconicAddAction(Icon icon) {
        return new AbstractAction("", icon) {
            public void actionPerformed(ActionEvent e) {
                _newItem();
            }
        };
    }

    /**
     * Empty name so only the icon shows; the tooltip is set by the constructor.
     */
    private Action _createIconicDeleteAction(Icon icon) {
        return new AbstractAction("", icon) {
            public void actionPerformed(ActionEvent e) {
                _deleteItem();
            }
        };
    }

    private TableModel _getTableModel() {
        // Unwraps the proxy to reach the subclass model, whose values may be null.
        return ((TableModelProxy)_table.getBaseModel()).getProxy();
    }

    private String _checkRow(int    row, 
                             String siblingNodeName,
                             boolean error) {
        // A row past the end yields null instead of failing in getNode.
        if (row > _table.getRowCount() - 1) 
            return null;
        XmlModel model = getModel();
        model.acquireReadLock();
        try {
            IssueList issueList = getModel().getContext().getIssueList();
            Node n = getNode(row);
            // The child is looked up in the faces-config namespace of the model's document.
            Node child = DomUtils.getNamedChild(n, FacesConfigUtil.getFacesConfigNamespace(model.getDocument()), siblingNodeName);
            List issues = MessageUtils.getIssuesForNode(issueList, child);
            // No issue list for the node means no message.
            if (issues == null) return null;
            // The first issue of the requested severity wins; issues of other severities are
            // skipped.
            for (Iterator i = issues.iterator(); i.hasNext(); ) {
                Issue issue = (Issue) i.next();
                if (error && Severity.ERROR == issue.getSeverity()) 
                    return issue.getMessage();
                if (!error && Severity.WARNING == issue.getSeverity()) 
                    return issue.getMessage();
            }
            return null;

        } finally {
            model.releaseReadLock();
        }
    }
  /**
   * Same lookup as _checkRow, plus a check that a required child is not left empty.
   */
  private String _checkCell(int    row, 
                            int column,
                            String siblingNodeName,
                            boolean error) {
      if (row > _table.getRowCount() - 1) 
          return null;
      // Read from the unwrapped model, so a missing value is still null here, not the empty string
      // the proxy would return.
      Object value = _getTableModel().getValueAt(row, column);
      XmlModel model = getModel();
      model.acquireReadLock();
      try {
          IssueList issueList = getModel().getContext().getIssueList();
          Node n = getNode(row);
          Node child = DomUtils.getNamedChild(n, FacesConfigUtil.getFacesConfigNamespace(model.getDocument()), siblingNodeName);
          // Falls back to the row node when the named child does not exist yet.
          if (child == null) {
              child = n;
          }
          // manually determine if a child element should be required.
          if ((value == null || value.equals("")) && child != null) {
              XmlKey xmlKey = getModel().getNodeXmlKey(child);
              if (getModel().getXmlMetadataResolver().isRequired(xmlKey, n)) {
                  return siblingNodeName + " is required";
              }
          }

          List issues = MessageUtils.getIssuesForNode(issueList, child);
          if (issues == null) return null;
          for (Iterator i = issues.iterator(); i.hasNext(); ) {
              Issue issue = (Issue) i.next();
              if (error && Severity.ERROR == issue.getSeverity()) 
                  return issue.getMessage();
              if (!error && Severity.WARNING == issue.getSeverity()) 
                  return issue.getMessage();
          }
          return null;

      } finally {
          model.releaseReadLock();
      }
  }
  
  /**
   * Hidden panels do not move the model selection; panelShown pushes it when the panel appears.
   */
  private void _updateModelSelection(Node node) {
        if (isShowing())
            updateModelSelection(node);
    }
    
    /**
     * Adding is the subclass's job; afterwards the table is resized, focused and the last view row
     * is selected.
     */
    private void _newItem() {
        try {
        NodeHolder nodeHolder = addNewItem();
        if (nodeHolder != null) {
            // Calls updateModelSelection directly, so the new node is selected in the model even
            // when the panel is not showing.
            updateModelSelection(nodeHolder.getNode());
        }
        // Row count may have grown, so the viewport height is recomputed before scrolling.
        setTableSize();
        if (_table.getRowCount() > 0) {
            // changeSelection with both flags false selects just this cell's row; the comment
            // below notes editing is not terminated.
            int lastRow = _table.getRowCount() - 1;
            // request focus   
            _table.requestFocusInWindow();
            // change selection without terminating editing
            _table.changeSelection(lastRow, 0, false, false);
            // scrolls to the row and column if it's not visible
            _table.scrollRectToVisible(_table.getCellRect(lastRow, 0, true));
        }
        } catch (UnsupportedOperationException e){
            // adding is not supported here; nothing to do
        }
    }
    
    /**
     * Removal runs in a transaction named by TRANS_DELETE; done stays false if removeRow throws,
     * and completeTransaction receives that flag.
     */
    private void _deleteItem() {
        // Model index of the selected row, or -1 if nothing is selected.
        int selectedRow = _getSelectedRow();
        if (selectedRow != -1) {
            getFacesConfig().startTransaction(getTranslatedString("TRANS_DELETE"));
            boolean done = false;
            try {
                removeRow(selectedRow);
                done = true;
            } finally {
                completeTransaction(done, getFacesConfig());
            }
        }
        // Get Parent Panel 
        selectParentRow();
          
        // try getting row above the deleted row fron model 
        int rowIdx = selectedRow -1; 
        // The row above the deleted one is chosen; deleting row 0, or having no selection (-1
        // gives -2), falls back to row 0.
        if (rowIdx < 0 ) {
            // Try getting first row from model
            rowIdx = 0; // Row idx is never negative so useing zero
        }
        // check if the row is within model 
        if (rowIdx < _table.getRowCount()) {
            // change selection in model
            Node n = getNode(rowIdx);
            // The model selection is moved to the chosen row's node before the table row is
            // selected.
            updateModelSelection(n);
            // change selection in tabel 
            selectRow(rowIdx);
        } 
        // Row count shrank, so the viewport height is recomputed.
        setTableSize();       
    }
    
    private int _getSelectedRow() {
        // Read as a view index.
        int selectedRow = _table.getSelectedRow();
        // A view index past the end can be left over after rows were removed, so it is treated as
        // no selection.
        if (selectedRow > _table.getRowCount()-1){
            selectedRow = -1;
          } 
        // Converted to a model index, the form getNode and removeRow expect.
        selectedRow = 
                (selectedRow == -1) ? -1 : _table.convertRowToModelIndex(selectedRow);
        return selectedRow;
    }

    private void _updateSelection() {
        
        // The previous value is kept to decide below whether the subclass needs to be told.
        int oldSelectedRow = _selectedRow;

        int selectedRow = _getSelectedRow();
        // An empty table always counts as no selection.
        if (_table.getRowCount() == 0) 
          selectedRow = -1;
        // Stored so the next call can compare against it.
        _selectedRow = selectedRow;
        boolean         enabled         = selectedRow != -1;
        if (_deleteAction != null)
            _deleteAction.setEnabled(enabled);
        
        // Both paths go through _updateModelSelection, so nothing changes in the model while the
        // panel is hidden.
        if (selectedRow == -1)
            _updateModelSelection(null);
        else
            _updateModelSelection(getNode(selectedRow));
            
        // The hook runs when something was or is selected, so a change from none to none is not
        // reported.
        if (oldSelectedRow != -1 || selectedRow != -1)
            selectedRowChanged(selectedRow);
    }


    
    /**
     * Wraps the subclass model for NiceTable: it adds left alignment and collator sorting for
     * every column and turns null cell values into empty strings.
     */
    private class TableModelProxy implements TableModel, NiceTableModel {
        
        /**
         * The subclass model; every call except the ones changed here is forwarded to it.
         */
        private TableModel _proxy;
        
        public TableModelProxy(TableModel proxy) {
            _proxy = proxy;
        }
        
        public TableModel getProxy() {
            return _proxy;
        }
        
        /**
         * Every column is left-aligned.
         */
        public int getColumnAlignment(int column) {
            return SwingConstants.LEFT;
        }

    /**
     * Collator compares values as Strings in the default locale; null cells reach it as empty
     * strings through getValueAt.
     */
    public Comparator getColumnSortComparator(int column) {
        return Collator.getInstance();
    }
        public int getColumnCount() {
            // Structure comes straight from the wrapped model.
            return getProxy().getColumnCount();
        }
        public int getRowCount() {
            return getProxy().getRowCount();
        }
        public Object getValueAt(int rowIndex, int columnIndex) {
            Object o = getProxy().getValueAt(rowIndex, columnIndex);
            // Renderers and sorting never see null; code that reads the wrapped model directly
            // still can.
            if (o == null)
                o = "";
            return o;
        }
        public Class getColumnClass(int columnIndex) {
            // Forwarded unchanged to the wrapped model.
            return getProxy().getColumnClass(columnIndex);
        }

        public String getColumnName(int columnIndex) {
            return getProxy().getColumnName(columnIndex);
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Editability is decided by the wrapped model.
            return getProxy().isCellEditable(rowIndex, columnIndex);
        }

        public void addTableModelListener(TableModelListener l) {
            // Listeners are registered on the wrapped model itself, so its events reach the table
            // directly.
            getProxy().addTableModelListener(l);
        }

        public void removeTableModelListener(TableModelListener l) {
            getProxy().removeTableModelListener(l);
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // Edits are written straight into the wrapped model.
            getProxy().setValueAt(aValue, rowIndex, columnIndex);
        }
    }
  /**
   * DeleteAction class, delete items in table.
   */
  private class DeleteAction extends AbstractAction {

    public DeleteAction() {
      // Name set for the DELETE key binding; the toolbar uses the iconic action instead.
      putValue(Action.NAME, "Delete");
    }

    public void actionPerformed(ActionEvent e) {
      // Same path as the delete button.
      _deleteItem();
    }
  }
  /**
   * InsertAction class, new items in table.
   */
  private class InsertAction extends AbstractAction {

    public InsertAction() {
      // Name set for the INSERT key binding; the toolbar uses the iconic action instead.
      putValue(Action.NAME, "New...");
      
    }

    public void actionPerformed(ActionEvent e) {
      // Same path as the add button.
      _newItem();
    }
  }

  // Action to Add item .
  private Action _newAction;
  
  // Action to delete item
  private Action _deleteAction;
    
    /**
     * Set at the end of the constructor; every method other than the constructor reads the table
     * from here.
     */
    private NiceTable _table;

    // the row that the last selection change reported
    private int _selectedRow = -1;
    
    
    /**
     * True only while setSortColumn runs.
     */
    private boolean _ignoreEvents;
    
    /**
     * Action map key for the DELETE key binding.
     */
    private static final String _DELETE = "delete";
    /**
     * Action map key for the INSERT key binding.
     */
    private static final String _INSERT = "insert";
    
    /**
     * Created on the first context menu that needs it, then reused.
     */
    private JMenuItem _menu;
    
  /**
   * Utility method to return a XmlModel RefInfo object given a node.
   * Used by {@link GoToDeclarationAction}.
   */
  private static RefInfo _getRefInfo(XmlModel model, Node node) {
    // No node means no reference info, which leaves Go To Declaration disabled.
    if (node == null) {
      return null;
    }
    return model.getXmlMetadataResolver().getRefInfo(node);
  }
  
  /**
   * Action for "Go To Declaration" functionality.
   * @see XmlMetadataResolver#getRefInfo
   * @see RefInfo
   */
  private class GoToDeclarationAction extends AbstractAction {
    /**
     * The translated title carries a mnemonic marker; it is stripped for the name and its key code
     * is stored separately.
     */
    public GoToDeclarationAction() {
      String title = FacesConfigEditor.getTranslatedString("GOTO_DECLARATION");
      putValue(Action.NAME, StringUtils.stripMnemonic(title));
      putValue(Action.MNEMONIC_KEY,
               new Integer(StringUtils.getMnemonicKeyCode(title)));
    }

    /**
     * Computed on each call under a read lock, so it tracks the current row and model; false when
     * there is no node or no reference info.
     */
    public boolean isEnabled() {
      FacesConfigEditor editor = getFacesConfigEditor();
      XmlContext context = editor.getJDevXmlContext();
      XmlModel model = context.getModel();
      model.acquireReadLock();
      try {
        Node node = _getNodeForGoToDeclaration();
        RefInfo info = _getRefInfo(model, node);
        // Null reference info yields false; otherwise the RefInfo decides for this node.
        return info == null ? false : info.canGoToDeclaration(context, node);
      } finally {
        model.releaseReadLock();
      }
    }

    /**
     * Recomputes the node under a read lock and navigates only if reference info exists.
     */
    public void actionPerformed(ActionEvent e) {
      FacesConfigEditor editor = getFacesConfigEditor();
      XmlContext context = editor.getJDevXmlContext();
      XmlModel model = context.getModel();
      model.acquireReadLock();
      try {
        Node node = _getNodeForGoToDeclaration();
        RefInfo info = _getRefInfo(model, node);
        if (info != null) {
          info.goToDeclaration(context, node);
        }
      } finally {
        model.releaseReadLock();
      }
    }
  }

  /**
   * Internal method that returns the node for "Go To Declaration".
   * Only used by {@link GoToDeclarationAction}.
   */
  private Node _getNodeForGoToDeclaration() {
    // Subclasses override getChildNodeNameForGoToDeclaration to support
    // the Go To Declaration feature.
    String childNodeName = getChildNodeNameForGoToDeclaration();
    // Without a child name from the subclass there is nothing to navigate from.
    if (childNodeName == null) return null;
    
    int index = _getSelectedRow();
    // Uses the model index of the selected row; no selection means no node.
    if (index == -1) return null;
    
    Node node = getNode(index);
    // A row without a node yields null.
    if (node == null) return null;
    
    // Looks the child up in the faces-config namespace of the row node's own document.
    return DomUtils.getNamedChild(node,
                                  FacesConfigUtil.getFacesConfigNamespace(node.getOwnerDocument()),
                                  childNodeName);
  }
}
