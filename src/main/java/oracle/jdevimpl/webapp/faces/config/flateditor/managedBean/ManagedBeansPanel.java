/*
 * Shows the managed beans of a faces-config model as an editable three-column table (name, class,
 * scope), with a details pane below it. The pane hosts a map-entries, list-entries or
 * managed-properties panel, chosen by the type resolved for the selected bean's class. Cell edits
 * and additions run inside faces-config transactions, and additions also carry a transaction token
 * through NewManagedBeanPanel. Faces-config change events refresh the table, drop the cached class
 * lookups and are passed on to each sub-panel that exists. getDetailsPanel must run before
 * selectedRowChanged or handleNodeSelectionChanged, because both use the panels it creates without
 * null checks.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ManagedBeansPanel extends AbstractTablePanel
{
  public ManagedBeansPanel(HeaderPanel headerPanel, FacesConfigEditor editor)
  {
    // Registered as a master table, unlike ManagedPropertiesPanel, which uses the detail header
    // type.
    super(headerPanel, new HeaderType(HeaderType.MASTER_TYPE1), editor);
  }

  public String getHelpTopicID()
  {
    return "f1_sfconfig_managedbeans_html";
  }
  
  protected TableModel getTableModel()
  {
    return new ManagedBeansModel();
  }

  protected int getVisibleRowCount()
  {
    return 8;
  }

  protected Component getDetailsPanel()
  {
    // Built once. All three sub-panels share the single HeaderPanel, but only the
    // managed-properties panel is hosted at first. Its add action starts disabled until
    // selectedRowChanged enables it for a selected bean.
    if (_properties == null)
    {
      _properties = new HeaderPanel();
      _properties.getHeader().setText(getTranslatedString("HEADING_MANAGED_PROPERTIES"));
      _properties.getHeader().setLevel(Header.Level.SUB);
      _managedPropertiesPanel = new ManagedPropertiesPanel(_properties, getFacesConfigEditor(), null);
      _managedPropertiesPanel.newActionSetEnabled(false);
      _properties.setHostedComponent(_managedPropertiesPanel);
      // The listener is one static instance shared by every ManagedBeansPanel, so the collapsed
      // flag it records is shared as well.
      _properties.addPropertyChangeListener(_getCollapsedListener());
      _mapEntriesPanel = new MapEntriesPanel(_properties, getFacesConfigEditor(), null);
      _listEntriesPanel = new ListEntriesPanel(_properties, getFacesConfigEditor(), null);
    }
    
    return _properties;
  }
  
  protected Node getNode(int row)
  {
    // Row numbers index straight into the model's managed-bean list, and each element must
    // implement NodeHolder for the cast to succeed.
    return ((NodeHolder)getFacesConfig().getManagedBeans().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    getFacesConfig().getManagedBeans().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The token is created and owned here unless it already has an owner. It is installed on the
    // XML context before the creation dialog runs, so the creation step can use it.
    TransactionToken token = getFacesConfigEditor().getJDevXmlContext().createTransactionToken();
    token.setOwnerIfUnset(this);
    
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_MANAGED_BEAN"));
    boolean transactionComplete = false;
    getFacesConfigEditor().getJDevXmlContext().setTransactionToken(token);
    ManagedBean mb = NewManagedBeanPanel.createManagedBean(this, getFacesConfigEditor(), token);
    try
    {
      // A null result means no bean was created; nothing is added, but the transaction is still
      // completed as successful.
      if (mb!=null)
        getFacesConfig().getManagedBeans().add(mb);
      // This is set only after the add succeeds, so an exception reaches the finally block with
      // false and completeTransaction receives a failed transaction.
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }
    // The token is dispatched after the transaction closes, and the flag tells listeners whether a
    // bean was actually created.
    token.dispatch(this, mb!=null);
    // This may return null when no bean was created.
    return (NodeHolder)mb;
  }

  protected void selectedRowChanged(int row)
  {
    // A row of -1 means no selection, so addEnabled stays false and every sub-panel's add action
    // is disabled.
    boolean addEnabled = false;
    String selectedNodeName = null;
    if (row != -1)
    {
      ManagedBean mb = (ManagedBean)getFacesConfig().getManagedBeans().get(row);
      selectedNodeName = mb.getManagedBeanName();
      addEnabled = true;
      // The cache is created lazily and set back to null on every handled config change, so class
      // lookups are reused only between changes.
      if (_classCache == null)
        _classCache = new HashMap();
      // The type comes from the bean's class. TYPE_MAP shows map entries, TYPE_LIST shows list
      // entries, and any other value falls through to managed properties.
      int type = ManagedBeanUtils.getBeanType(getProject(), _classCache, mb.getManagedBeanClass());
      switch (type)
      {
        case ManagedBeanUtils.TYPE_MAP:
          _mapEntriesPanel.setMapEntriesHolder(mb);
          // The header combines the section heading with the selected bean's name, so it shows
          // which bean's entries are displayed.
          _properties.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_MAP_ENTRIES"), selectedNodeName));
          _mapEntriesPanel.newActionSetEnabled(addEnabled);
          _properties.setHostedComponent(_mapEntriesPanel);
          // The table is resized after the panel is hosted so that it fits the newly bound holder.
          _mapEntriesPanel.setTableSize();
          break;
        case ManagedBeanUtils.TYPE_LIST:
          _listEntriesPanel.setListEntriesHolder(mb);
          _properties.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_LIST_ENTRIES"), selectedNodeName));
          _listEntriesPanel.newActionSetEnabled(addEnabled);
          _properties.setHostedComponent(_listEntriesPanel);
          _listEntriesPanel.setTableSize();
          break;
        default:
          _managedPropertiesPanel.setBean(mb);
          _properties.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_MANAGED_PROPERTIES"), selectedNodeName));
          _managedPropertiesPanel.newActionSetEnabled(addEnabled);
          _properties.setHostedComponent(_managedPropertiesPanel);
          _managedPropertiesPanel.setTableSize();
      }
    }
    else
    {
      // With no selection, all three sub-panels lose their holder and their add action, so none
      // keeps showing data from a previously selected bean. Managed properties becomes the hosted
      // default.
      _properties.getHeader().setText(getTranslatedString("HEADING_MANAGED_PROPERTIES"));
      _properties.setHostedComponent(_managedPropertiesPanel);
      _mapEntriesPanel.setMapEntriesHolder(null);
      _mapEntriesPanel.newActionSetEnabled(addEnabled);
      _mapEntriesPanel.setTableSize();
      _listEntriesPanel.setListEntriesHolder(null);
      _listEntriesPanel.newActionSetEnabled(addEnabled);
      _listEntriesPanel.setTableSize();
      _managedPropertiesPanel.setBean(null);
      _managedPropertiesPanel.newActionSetEnabled(addEnabled);
      _managedPropertiesPanel.setTableSize();
    }
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Adding, removing or a full config change rebuilds the table structure, while a change to one
    // bean only refreshes the cell data. Any other change type leaves this table alone.
    switch (e.getChangeType())
    {
      case FacesConfigEvent.MANAGEDBEAN_ADDED:
      case FacesConfigEvent.MANAGEDBEAN_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
        tableStructureChanged();
        // Bean classes may differ after the change, so the cached type lookups are discarded.
        _classCache = null;
        break;
      case FacesConfigEvent.MANAGEDBEAN_CHANGED:
        tableDataChanged();
        _classCache = null;
        break;
    }
    // The null checks cover the time before getDetailsPanel has created the sub-panels. All three
    // receive every event, whatever its type.
    if (_managedPropertiesPanel != null)
      _managedPropertiesPanel.handleFacesConfigChanged(e);
    if (_mapEntriesPanel != null)
      _mapEntriesPanel.handleFacesConfigChanged(e);
    if (_listEntriesPanel != null)
      _listEntriesPanel.handleFacesConfigChanged(e);
  }
  
  /**
   * Each column's error renderer is keyed by the same child element name that getColumnIndex maps
   * back to that column.
   */
  protected TableCellRenderer getColumnRenderer(int column)
  {
    switch (column) 
    {
      case _NAME_INDEX:
        return new ErrorRenderer(this, "managed-bean-name");
      case _CLASS_INDEX:
        return new ErrorRenderer(this, "managed-bean-class");
      case _SCOPE_INDEX:
        return new ErrorRenderer(this, "managed-bean-scope");
      default:
        return super.getColumnRenderer(column);
    }
  }
  
  protected Node getDummyNode()
  {
    // The bean is only built from the model's factory with placeholder values and is never added
    // to the managed-bean list; just its node is returned.
    ManagedBean mb = getFacesConfig().createManagedBean("dummyName", "dummyClass", "dummyScope");
    return ((NodeHolder)mb).getNode();
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode)
  {
    boolean selected = false;
    // The result is true if this table or the currently hosted sub-panel handled the selection.
    // Both are always asked.
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;
    if (_properties.getHostedComponent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)(_properties.getHostedComponent())).
          handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;
    return selected;
  }  

  
  protected String getChildNodeNameForGoToDeclaration()
  {
    // Go-to-declaration follows the bean's class element.
    return "managed-bean-class";
  }

  protected int getColumnIndex(String nodeLocalName)
  {
    // Element names map to column indices 0–2, and any other name gives -1.
    if (nodeLocalName.equals("managed-bean-name"))
      return _NAME_INDEX;
    else if (nodeLocalName.equals("managed-bean-class"))
      return _CLASS_INDEX;
    else if (nodeLocalName.equals("managed-bean-scope"))
      return _SCOPE_INDEX;
    else return -1;
  }

  //table model
  private class ManagedBeansModel extends AbstractTableModel
  {
    /**
     * Header texts are translated on first request and cached in the outer panel's fields.
     */
    public String getColumnName(int column)
    {
      switch (column) 
      {
      case _NAME_INDEX:
        if (_name == null)
          _name = getTranslatedString("COLUMN_NAME");
        return _name;
      case _CLASS_INDEX:
        if (_class == null)
          _class = getTranslatedString("COLUMN_CLASS");
        return _class;
      case _SCOPE_INDEX:
        if (_scope == null)
          _scope = getTranslatedString("COLUMN_SCOPE");
        return _scope;
      default:
        return null;
      }
    }
    
    public Object getValueAt(int row, int column) 
    {
      // Each call reads the live list, so values always reflect the current model.
      ManagedBean bean = (ManagedBean)getFacesConfig().getManagedBeans().get(row);
      switch (column)
      {
        case _NAME_INDEX:
          return bean.getManagedBeanName();
        case _CLASS_INDEX:
          return bean.getManagedBeanClass();
        case _SCOPE_INDEX:
          return bean.getManagedBeanScope();
        default:
          return null;
      }
    }
    
    public int getRowCount()
    {
      return getFacesConfig().getManagedBeans().size();
    }


    public int getColumnCount()
    {
      // The count must match the three indices _NAME_INDEX to _SCOPE_INDEX.
      return 3;
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }
    
    public void setValueAt(Object aValue, int row, int column)
    {
      // An unset value is treated as "". Entering an empty string into an empty cell therefore
      // returns early without opening a transaction. aValue must be non-null.
      Object originalValue = getValueAt(row, column);
      if (originalValue == null)
        originalValue = "";//NOI18N
      if (aValue.equals(originalValue))
        return;
      ManagedBean bean = (ManagedBean)getFacesConfig().getManagedBeans().get(row);
      // The transaction is named after the edited column's header text.
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try
      {
        // A column outside 0–2 changes nothing, yet the transaction still completes as successful.
        switch(column)
        {
          case _NAME_INDEX:
            bean.setManagedBeanName((String)aValue);
            break;
          case _CLASS_INDEX:
            bean.setManagedBeanClass((String)aValue);
            break;
          case _SCOPE_INDEX:
            bean.setManagedBeanScope((String)aValue);
            break;
        }
        transactionComplete = true;
      }
      finally
      {
        completeTransaction(transactionComplete, getFacesConfig());
      }
    }
  }//end of model class
  
  private static PropertyChangeListener _getCollapsedListener()
  {
    // Created on first use and then shared by every instance through the static field.
    if (_sPropertiesCollapsedListener == null)
    {
      _sPropertiesCollapsedListener = new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          // Only Boolean.TRUE counts as collapsed; false, null or any other value stores false.
          _sPropertiesCollapsed = Boolean.TRUE.equals(e.getNewValue());
        }
      };
    }
    return _sPropertiesCollapsedListener;
  }



  private String _name;
  private String _class;
  private String _scope;
  /**
   * Maps class names to resolved bean types for ManagedBeanUtils; it is null until the first
   * selection and after each config change.
   */
  private HashMap _classCache;
  private static PropertyChangeListener _sPropertiesCollapsedListener;
  /**
   * Static collapsed state of the details header, shared by all instances and starting as
   * collapsed.
   */
  private static boolean _sPropertiesCollapsed = true;

  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
  private static final int _SCOPE_INDEX = 2;
  /**
   * One header panel whose hosted component switches among the three sub-panels below.
   */
  private HeaderPanel _properties;
  private MapEntriesPanel       _mapEntriesPanel;
  private ListEntriesPanel      _listEntriesPanel;
  private ManagedPropertiesPanel _managedPropertiesPanel;

}
