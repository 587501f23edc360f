/*
 * Shows the navigation cases of one navigation rule as an editable four-column table of
 * to-view-id, from-action, from-outcome and redirect, built on AbstractTablePanel. The inner model
 * reads and writes the NavigationCase objects of the rule held in _rule, so every read goes
 * straight to the live case list and every edit runs inside a faces-config transaction. Rules are
 * switched through setRule, which refreshes the table and hands the rule's DOM node to the cell
 * editors. The model, getColumnRenderer and getColumnIndex all map the same four child element
 * names to the same column indexes.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class NavigationCasesPanel extends AbstractTablePanel {
  /**
   * Translated column titles, looked up on first use by getColumnName and then cached.
   */
  private String _id;
  private String _action;
  private String _outcome;

  private String _redirect;

  /**
   * Column order of the table; getColumnCount returns 4 to match these four indexes.
   */
  private static final int _ID_INDEX = 0;
  private static final int _ACTION_INDEX = 1;
  private static final int _OUTCOME_INDEX = 2;
  private static final int _REDIRECT_INDEX = 3;

  private class NavigationCasesModel extends AbstractTableModel {

    public String getColumnName(int column) {

      switch (column) {
      case _ID_INDEX:
        if (_id == null) {
          _id = getTranslatedString("COLUMN_TO_VIEW_ID");
        }
        return _id;
      case _ACTION_INDEX:
        if (_action == null) {
          _action = getTranslatedString("COLUMN_FROM_ACTION");
        }
        return _action;
      case _OUTCOME_INDEX:
        if (_outcome == null) {
          _outcome = getTranslatedString("COLUMN_FROM_OUTCOME");
        }
        return _outcome;
      case _REDIRECT_INDEX:
        if (_redirect == null) {
          _redirect = getTranslatedString("COLUMN_REDIRECT");
        }
        return _redirect;
      default:
        return null;
      }
    }

    public Object getValueAt(int row, int column) {
      // A row past the end of the case list, or no rule at all, yields null instead of an
      // exception.
      if (_rule != null && _rule.getNavigationCases().size() - 1 >= row) {
        NavigationCase nc = (NavigationCase) _rule.getNavigationCases().get(row);
        switch (column) {
        case _ID_INDEX:
          return nc.getToViewId();
        case _ACTION_INDEX:
          return nc.getFromAction();
        case _OUTCOME_INDEX:
          return nc.getFromOutcome();
        case _REDIRECT_INDEX:
          // Redirect is returned as a Boolean, matching getColumnClass for that column.
          return nc.isRedirect();
        }
      }
      return null;
    }

    public int getRowCount() {
      return _rule == null ? 0 : _rule.getNavigationCases().size();
    }

    public int getColumnCount() {
      return 4;
    }

    public boolean isCellEditable(int row, int column) {
      return true;
    }
  
    public Class getColumnClass(int c) {
      return (c == _REDIRECT_INDEX) ? Boolean.class : String.class;
    }

    public void setValueAt(Object aValue, int row,
                           int column) {
      Object originalValue = getValueAt(row, column);
      // Text cells are trimmed, and a missing original value is compared as the empty string. So
      // typing "  " into a cell whose value is null counts as no change and starts no transaction.
      if (column != _REDIRECT_INDEX) {
        if (originalValue == null) originalValue = "";
        aValue = ((String) aValue).trim();
      }
      // do nothing if the value hasn't changed
      if (aValue.equals(originalValue))
        return;
      NavigationCase nc = (NavigationCase) _rule.getNavigationCases().get(row);
      // The transaction is named after the column title. completeTransaction runs in the finally
      // block even when the setter throws, and the flag tells it whether the change finished.
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try {
        switch (column) {
        case _ID_INDEX:
          nc.setToViewID((String) aValue);
          break;
        case _ACTION_INDEX:
          nc.setFromAction((String) aValue);
          break;
        case _OUTCOME_INDEX:
          nc.setFromOutcome((String) aValue);
          break;
        case _REDIRECT_INDEX:
          nc.setRedirect((Boolean) aValue);
          break;
        }
        transactionComplete = true;
      } finally {
        completeTransaction(transactionComplete, getFacesConfig());
      }
      // Keeps the edited row selected after the model update.
      selectRow(row);
    }
  
  }

  public NavigationCasesPanel(HeaderPanel header, FacesConfigEditor editor,
                              NavigationRule rule) {
    super(header, new HeaderType(HeaderType.DETAIL_TYPE1), editor);
    setRule(rule);
  }

  // Sets the navigation rule to be viewed/edited.
  public void setRule(NavigationRule rule) {
    // Setting the same rule again does nothing. A new rule refreshes the data and, when non-null,
    // passes its DOM node under the key navigation-rule to resetCellEditors; this is the kind of
    // node FromActionPropertyEditor.getCellEditor takes to offer from-outcomes.
    if (_rule != rule) {
      _rule = rule;
      tableDataChanged();
      if (_rule != null) {
          HashMap<String, Object> mapProperties = new HashMap<String, Object>();
          mapProperties.put("navigation-rule", ((NodeHolder)_rule).getNode());
          resetCellEditors(mapProperties);
      }
    }
  }

  /**
   * 
   * @return _rule
   */
  public NavigationRule getRule() {
    return _rule;
  }

  /**
   * 
   * @return to-view-id
   */
  protected String getChildNodeNameForGoToDeclaration() {
    return "to-view-id";
  }

  protected int getVisibleRowCount() {
    // The table is sized to show eight rows.
    return 8;
  }
  
  protected Node getParentNode() {
    // Assumes the rule object is also a NodeHolder, as setRule, getNode and addNewItem do.
    return ((NodeHolder)_rule).getNode();
  }
  
  protected TableModel getTableModel() {
    return new NavigationCasesModel();
  }

  protected Component getDetailsPanel() {
    // No details panel is shown under the table.
    return null;
  }
  
  protected Node getNode(int row) {
    return ((NodeHolder)_rule.getNavigationCases().get(row)).getNode();  
  }
  
  protected void removeRow(int row) {
    // Removes the case straight from the rule's live list, so the row index must equal the list
    // index.
    _rule.getNavigationCases().remove(row);
  }
    
    // add a new item to the navigation cases
    /**
     * 
     * @return NodeHolder
     */
    protected NodeHolder addNewItem() {
        // The case is created first and only added to the rule's list inside the transaction, so
        // the addition is what gets recorded under the add-navigation-case name.
        final NavigationCase nc = _rule.createNavigationCase("");
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_NAVIGATION_CASE"));
        boolean transactionComplete = false;
        try {
            _rule.getNavigationCases().add(nc);
            transactionComplete = true;
        } finally {
            completeTransaction(transactionComplete, getFacesConfig());
        }
        return (NodeHolder) nc;
    }

    protected void selectedRowChanged(int row) {
        // ignore
    }

  protected void handleFacesConfigChanged(FacesConfigEvent e) {
    // Rule additions, removals and whole-file changes rebuild the table structure. A changed rule
    // only reloads the cell data, and other events are ignored.
    switch (e.getChangeType()) {
    case FacesConfigEvent.NAVIGATIONRULE_ADDED:
    case FacesConfigEvent.NAVIGATIONRULE_REMOVED:
    case FacesConfigEvent.FACES_CONFIG_CHANGED:      
      tableStructureChanged();
      break;
    case FacesConfigEvent.NAVIGATIONRULE_CHANGED:
      tableDataChanged();
      break;
    default:
      break;
    }
  }

  protected TableCellRenderer getColumnRenderer(int column) { 
    // Each column's renderer is an ErrorRenderer bound to that column's child element name, the
    // same names getColumnIndex maps back to indexes.
    switch (column) {
    case _ID_INDEX:
      return new ErrorRenderer(this, "to-view-id");
    case _ACTION_INDEX:
      return new ErrorRenderer(this, "from-action");
    case _OUTCOME_INDEX:
      return new ErrorRenderer(this, "from-outcome");
    case _REDIRECT_INDEX:
      return new ErrorRenderer(this, "redirect");
    default:
      return super.getColumnRenderer(column);
    }
  }

  /**
   * Returns a dummy Node that is used as a place holder for a navigation case.
   * @return Node
   */
  protected Node getDummyNode() {
    // Builds a rule and a case and fills every child a column maps to, so the returned case node
    // has one element for each of the four columns.
    NavigationRule nr = getFacesConfig().createNavigationRule();
    nr.setFromViewId("dummyViewId");
    NavigationCase nc = nr.createNavigationCase("");
    nc.setToViewID("dummytoViewID");
    nc.setFromAction("dummyAction");
    nc.setFromOutcome("dummyFromOutcome");
    nc.setRedirect(false);
    return ((NodeHolder)nc).getNode();
  }

  /**
   * Return the column index for a child element name
   * @param nodeLocalName
   * @return Integer- index, or -1 if unknown
   */
    
  protected int getColumnIndex(String nodeLocalName) {
      // Inverse of the names used in getColumnRenderer; any other name, such as navigation-case
      // itself, gives -1.
      if (nodeLocalName.equals("to-view-id")) {
        return _ID_INDEX;
      } else if (nodeLocalName.equals("from-action")) {
        return _ACTION_INDEX;
      } else if (nodeLocalName.equals("from-outcome")) {
        return _OUTCOME_INDEX;
      } else if (nodeLocalName.equals("redirect")) {
        return _REDIRECT_INDEX;
      }
      return -1;
  }

  private NavigationRule _rule;
}
