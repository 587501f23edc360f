/*
 * Shows the navigation rules of the faces config as a one-column table of from-view-ids, with a
 * detail area that hosts a NavigationCasesPanel for the selected rule. The table model reads the
 * live rule list by row index on every call, and edits and additions run inside a
 * startTransaction/completeTransaction pair. Selection changes pass the chosen rule to the cases
 * panel and retitle its header. Config events refresh this table and are then forwarded to the
 * cases panel. getDetailsPanel must have run before selectedRowChanged or
 * handleNodeSelectionChanged, since both use the detail fields without a null check.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Flat Editor panel for "Navigation Rules" table.
 */
public class NavigationRulesPanel
  extends AbstractTablePanel
{
  /**
   * Translated column heading, fetched on the first getColumnName call and reused after that.
   */
  private String _id;
  /**
   * Index of the only column; getColumnIndex, getColumnRenderer and the model all key on it.
   */
  private static final int _ID_INDEX = 0;

  /**
   * Both detail fields stay null until getDetailsPanel first runs, and are then created together.
   */
  private HeaderPanel _cases;
  private NavigationCasesPanel _navigationCasesPanel;


  public NavigationRulesPanel(HeaderPanel globalHeaderPanel,
                              FacesConfigEditor editor)
  {
    super(globalHeaderPanel,
          new HeaderType(HeaderType.MASTER_TYPE2, FacesConfigEditor.getTranslatedString("display_from-views")),
          editor);
  }


  public String getHelpTopicID()
  {
    return "f1_sfconfig_navigationrules_html";
  }

  protected String getChildNodeNameForGoToDeclaration()
  {
    return "from-view-id";
  }

  protected int getVisibleRowCount()
  {
    return 8;
  }

  /**
   * Builds the detail area once and returns the same instance on later calls. Adding cases starts
   * disabled, because no rule is selected yet; selectedRowChanged turns it on.
   */
  protected Component getDetailsPanel()
  {
    if ( _cases == null )
    {
      _cases = new HeaderPanel();
      _cases.getHeader().setText(getTranslatedString("HEADING_NAVIGATION_CASES"));
      _cases.getHeader().setLevel(Header.Level.SUB);

      _navigationCasesPanel = new NavigationCasesPanel(_cases, getFacesConfigEditor(), null);
      _navigationCasesPanel.newActionSetEnabled(false);
      _cases.setHostedComponent(_navigationCasesPanel);
    }
    return _cases;
  }

  protected TableModel getTableModel()
  {
    return new NavigationRulesModel();
  }

  /**
   * The row index is the position in the navigation rules list; the cast expects rule objects to
   * also be NodeHolders.
   */
  protected Node getNode(int row)
  {
    return ((NodeHolder)getFacesConfig().getNavigationRules().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    getFacesConfig().getNavigationRules().remove(row);
  }

  /**
   * The rule is created before the transaction but added to the list inside it. The flag stays
   * false if add throws, so completeTransaction can tell success from failure.
   */
  protected NodeHolder addNewItem()
  {
    // Create a new navigation rule
    NavigationRule nr = getFacesConfig().createNavigationRule();
    
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_NAVIGATION_RULE"));
    
    boolean transactionComplete = false;
    try
    {
      getFacesConfig().getNavigationRules().add(nr);
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }
    return (NodeHolder) nr;
  }

  /**
   * When the rule selection is changed the header on the child table changes and
   * the child table panel is given the newly selected rule.
   */
  protected void selectedRowChanged(int row)
  {
    // A row of -1 means no selection: the cases panel gets a null rule, adding stays disabled and
    // the header is built with a null name.
    boolean addEnabled= false;
    String selectedNodeName = null;
    if (row != -1)
    {
      NavigationRule nr = (NavigationRule)getFacesConfig().getNavigationRules().get(row);
      _navigationCasesPanel.setRule(nr);
      selectedNodeName = nr.getFromViewId();
      addEnabled = true;
    }
    else
    {
      _navigationCasesPanel.setRule(null);
    }
    // The sub-heading combines the cases title with the selected rule's from-view-id.
    _cases.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_NAVIGATION_CASES"),
                                                       selectedNodeName));
    _navigationCasesPanel.newActionSetEnabled(addEnabled);
    _cases.setHostedComponent(_navigationCasesPanel);
    _navigationCasesPanel.setTableSize();
  }


  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Adding or removing a rule, or a whole-config change, alters the row count and needs a
    // structure refresh. A changed rule only needs its data redrawn, and other event types leave
    // this table as it is.
    switch ( e.getChangeType() )
    {
      // Table structure changes
      case FacesConfigEvent.NAVIGATIONRULE_ADDED:
      case FacesConfigEvent.NAVIGATIONRULE_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
        tableStructureChanged();
        break;

      // Table data changes
      case FacesConfigEvent.NAVIGATIONRULE_CHANGED:
        tableDataChanged();
        break;

      default:
        break;
    }
    // Now tell the child table panel about the event
    if (_navigationCasesPanel != null)
    {
      _navigationCasesPanel.handleFacesConfigChanged(e);
    }
  }


  /**
   * Returns true if either this table or the hosted cases panel matched the selected node. The
   * child is asked even when this table already matched, so both can update.
   */
  public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode)
  {
    boolean selected = false;
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
    {
      selected = true;
    }

    // Let the child panel now handle the node selection
    if (_cases.getHostedComponent() instanceof AbstractFacesConfigPanel)
    {
      if (((AbstractTablePanel) _cases.getHostedComponent()).handleNodeSelectionChanged(e, firstSelectionNode))
      {
        selected = true;
      }
    }
    return selected;
  }

  protected TableCellRenderer getColumnRenderer(int column)
  {
    TableCellRenderer renderer = null;

    // Only the from-view-id column gets an ErrorRenderer bound to that element name; any other
    // index falls back to the inherited renderer.
    switch (column)
    {
      case _ID_INDEX:
        renderer = new ErrorRenderer(this, "from-view-id");
        break;
      default:
        renderer = super.getColumnRenderer(column);
        break;
    }
    return renderer;
  }

  /**
   * The placeholder rule is only created and given a from-view-id; unlike addNewItem, it is not
   * added to the rules list here.
   */
  protected Node getDummyNode()
  {
    NavigationRule nr = getFacesConfig().createNavigationRule();
    nr.setFromViewId("dummyViewId");
    return ((NodeHolder) nr).getNode();
  }

  /**
   * Only "from-view-id" maps to a column (0); any other name returns -1.
   */
  protected int getColumnIndex(String nodeLocalName)
  {
    int column = -1;
    
    if (nodeLocalName.equals("from-view-id"))
      column = _ID_INDEX;
    return column;
  }

  /**
   * Holds no rows of its own; every call reads through to the faces config, so the table always
   * matches the model.
   */
  private class NavigationRulesModel
    extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch ( column )
      {
        case _ID_INDEX:
          if ( _id == null )
          {
            _id = getTranslatedString("COLUMN_FROM_VIEW_ID");
          }
          return _id;
      }
      return null;
    }

    public Object getValueAt(int row,
                             int column)
    {
      Object o = null;

      NavigationRule rule =
        (NavigationRule)getFacesConfig().getNavigationRules().get(row);
       
      switch ( column )
      {
        case _ID_INDEX:
          Object id = rule.getFromViewId();
          // A rule with a null or empty from-view-id is shown under the translated global-rule
          // label instead of a blank cell.
          if ( (id == null) || "".equals(id) )
          {
            id = getTranslatedString("GLOBAL_NAVIGATION_RULE");
          }
          o = id;
          break;
      }
      return o;
    }

    public int getRowCount()
    {
      return getFacesConfig().getNavigationRules().size();
    }

    public int getColumnCount()
    {
      return 1;
    }

    public boolean isCellEditable(int row,
                                  int column)
    {
      // Every cell is editable.
      return true;
    }

    public void setValueAt(Object aValue,
                           int row,
                           int column)
    {
      // Expects the editor to deliver a String. Trimming before the comparison means " /a.jsp "
      // counts as equal to "/a.jsp" and causes no update.
      aValue = ((String)aValue).trim();
      Object originalValue = getValueAt(row, column);

      // treat null and '' as the same so that if they leave '' there we can
      // avoid needless updates
      if (originalValue == null)
      {
        originalValue = "";
      }

      // If no change then we're done
      if (aValue.equals(originalValue))
      {
        return;
      }

      // The transaction is named after the edited column's heading.
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try
      {
        NavigationRule rule =
          (NavigationRule)getFacesConfig().getNavigationRules().get(row);

        // The trimmed text is what gets stored as the rule's from-view-id.
        rule.setFromViewId((String)aValue);
        transactionComplete = true;
      }
      finally
      {
        completeTransaction(transactionComplete, getFacesConfig());
      }
    }
  }
}
