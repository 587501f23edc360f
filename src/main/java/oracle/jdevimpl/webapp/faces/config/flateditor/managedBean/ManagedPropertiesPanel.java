/*
 * Edits the managed-property children of one managed bean as a two-column table (name, class). A
 * details pane shows a map-entries, list-entries or single-property panel, chosen by the type
 * resolved for the selected property. setBean switches the bean and resets the pane;
 * ManagedBeansPanel calls it when its selection changes. Each child panel is created on first need
 * and reused. Selection and config events are passed down to the child panels that exist. With no
 * bean set the table reports zero rows, but getNode, removeRow, addNewItem and selectRow
 * dereference the bean and need one set.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ManagedPropertiesPanel extends AbstractTablePanel
{
  public ManagedPropertiesPanel(HeaderPanel headerPanel, 
                                FacesConfigEditor editor,  ManagedBean bean)
  {
    super(headerPanel, new HeaderType(HeaderType.DETAIL_TYPE1), editor);
    // Because _bean starts null, passing null here does nothing. A non-null bean refreshes the
    // table during construction.
    setBean(bean);
  }
 
  public void setBean(ManagedBean bean)
  {
    // The comparison is by identity, so setting the same bean again does not refresh or reset the
    // details pane.
    if (_bean != bean)
    {
      _bean = bean;
      tableDataChanged();
      // _details stays null until getDetailsPanel runs, so there is no pane to reset before then.
      if (_details != null)
      {
        _details.getHeader().setText(getTranslatedString("HEADING_MANAGED_PROPERTY"));
        // An empty label replaces whichever child panel was showing, so details from the previous
        // bean disappear.
        _details.setHostedComponent(new JLabel(""));
      }
    }
  }
  
  public ManagedBean getBean()
  {
    return _bean;
  }
  
  protected int getVisibleRowCount()
  {
    return 6;
  }
  
  protected Node getParentNode()
  {
    // The bean's node serves as the parent element for rows; this needs a bean set.
    return ((NodeHolder)_bean).getNode();
  }
  
  protected TableModel getTableModel()
  {
    return new ManagedPropertiesModel();
  }

  protected Node getNode(int row)
  {
    return ((NodeHolder)_bean.getManagedProperties().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    _bean.getManagedProperties().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The property is created with an empty name before the transaction, and only the add runs
    // inside it.
    ManagedProperty mp = _bean.createManagedProperty("");
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_MANAGED_PROPERTY"));
    boolean transactionComplete = false;
    try
    {
      _bean.getManagedProperties().add(mp);
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }
    // After the commit, the new row is found by locating its holder while iterating the live
    // property list.
    selectRow((NodeHolder)mp, _bean.getManagedProperties().iterator());
    return (NodeHolder)mp;
  }
  
  protected Component getDetailsPanel()
  {
    if (_details == null)
    {
      _details = new HeaderPanel();
      _details.getHeader().setText(getTranslatedString("HEADING_MANAGED_PROPERTY"));
    }
    return _details;
  }
  
  protected void selectedRowChanged(int row)
  {
    // Until the details pane exists there is nowhere to show the selection, so the call is
    // ignored.
    if (_details == null)
      return;//not initialized yet
    
    boolean addEnabled = false;
    String selectedNodeName = null;
    if (row == -1)
    {
      _details.getHeader().setText(getTranslatedString("HEADING_MANAGED_PROPERTY"));
      _details.setHostedComponent(new JLabel(""));
    }
    else
    {
      ManagedProperty mp = (ManagedProperty)getBean().getManagedProperties().get(row);
      selectedNodeName = mp.getPropertyName();
      addEnabled = true;
      if (_classCache == null)
        _classCache = new HashMap();
      int type;
      // Without a property-class, the type is resolved from the bean's class and the property
      // name; otherwise the explicit class alone decides it.
      if (mp.getPropertyClass()==null)
        type = ManagedBeanUtils.getBeanType(getProject(), _classCache, getBean().getManagedBeanClass(), mp.getPropertyName());
      else
        type = ManagedBeanUtils.getBeanType(getProject(), _classCache, mp.getPropertyClass());
      switch (type)
      {
        case ManagedBeanUtils.TYPE_MAP:
          // Each child panel is created once, on the first property of its type, then reused with
          // a new holder. setParentPanel links it back to this table.
          if (_mapEntriesPanel == null)
            _mapEntriesPanel = new MapEntriesPanel(_details, getFacesConfigEditor(), null);
          _mapEntriesPanel.setMapEntriesHolder(mp);
          _mapEntriesPanel.setParentPanel(this);          
          _details.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_MAP_ENTRIES"), selectedNodeName));
          _mapEntriesPanel.newActionSetEnabled(addEnabled);          
          _details.setHostedComponent(_mapEntriesPanel);
          _mapEntriesPanel.setTableSize();
          break;
        case ManagedBeanUtils.TYPE_LIST:
          if (_listEntriesPanel == null)
            _listEntriesPanel = new ListEntriesPanel(_details, getFacesConfigEditor(), null);
          _listEntriesPanel.setListEntriesHolder(mp);
          _listEntriesPanel.setParentPanel(this);
          _details.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_LIST_ENTRIES"), selectedNodeName));
          _listEntriesPanel.newActionSetEnabled(addEnabled);          
          _details.setHostedComponent(_listEntriesPanel);
          _listEntriesPanel.setTableSize();
          break;
        default:
          if (_managedPropertyPanel == null)
            _managedPropertyPanel = new ManagedPropertyPanel(getFacesConfigEditor(), null);
          _managedPropertyPanel.setProperty(mp);
          _details.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_MANAGED_PROPERTY"), selectedNodeName));
          _details.setHostedComponent(_managedPropertyPanel);
      }      
    }
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode)
  {
    boolean selected = false;
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;
    // _details is used without a null check, so getDetailsPanel must have run. The hosted
    // component is asked first.
    if (_details.getHostedComponent() instanceof AbstractFacesConfigPanel &&
        ((AbstractFacesConfigPanel)(_details.getHostedComponent())).
          handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;
    //going hierarchicaly deeper...
    if (_mapEntriesPanel instanceof AbstractFacesConfigPanel &&
        _mapEntriesPanel.handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;    
    if (_listEntriesPanel instanceof AbstractFacesConfigPanel &&
        _listEntriesPanel.handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;    
    if (_managedPropertyPanel instanceof AbstractFacesConfigPanel &&
        _managedPropertyPanel.handleNodeSelectionChanged(e, firstSelectionNode))
      selected = true;    
    
    return selected;
  }  
  
  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Same table refresh rules as in ManagedBeansPanel. Here the event is passed on only to the
    // map and list panels.
    switch (e.getChangeType())
    {
      case FacesConfigEvent.MANAGEDBEAN_ADDED:
      case FacesConfigEvent.MANAGEDBEAN_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
        tableStructureChanged();
        _classCache = null;
        break;
      case FacesConfigEvent.MANAGEDBEAN_CHANGED:
        tableDataChanged();
        _classCache = null;
        break;
    }
    if (_mapEntriesPanel != null)
      _mapEntriesPanel.handleFacesConfigChanged(e);
    if (_listEntriesPanel != null)
      _listEntriesPanel.handleFacesConfigChanged(e);
  }
  
  protected TableCellRenderer getColumnRenderer(int column)
  {
    // Only the name and class columns get error renderers, keyed by their child element names.
    switch (column) 
    {
      case _NAME_INDEX:
        return new ErrorRenderer(this, "property-name");
      case _CLASS_INDEX:
        return new ErrorRenderer(this, "property-class");
      default:
        return super.getColumnRenderer(column);
    }
  }
  
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "property-class";
  }

  protected Node getDummyNode()
  {
    // A throwaway bean and property are built with placeholder values; neither is added to the
    // model, and only the property's node is returned.
    ManagedBean mb = getFacesConfig().createManagedBean("dummyName", "dummyClass", "dummyScope");//NOI18N
    ManagedProperty mp = mb.createManagedProperty("");
    mp.setPropertyName("dummyPropertyName");//NOI18N
    mp.setPropertyClass("dummyPropertyClass");//NOI18N
    return ((NodeHolder)mp).getNode();
  }
  
  protected int getColumnIndex(String nodeLocalName)
  {
    // Element names map to columns 0–1, and any other name gives -1.
    if (nodeLocalName.equals("property-name"))
      return _NAME_INDEX;
    else if (nodeLocalName.equals("property-class"))
      return _CLASS_INDEX;
    else return -1;
  }
  
  //table model
  private class ManagedPropertiesModel extends AbstractTableModel
  {
    /**
     * Header texts are cached lazily in this panel's own fields, separate from
     * ManagedBeansPanel's.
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
      default:
        return null;
      }
    }
    
    public Object getValueAt(int row, int column) 
    {
      // Needs a bean set, which holds whenever getRowCount is above zero.
      ManagedProperty property = (ManagedProperty)_bean.getManagedProperties().get(row);
      switch (column)
      {
        case _NAME_INDEX:
          return property.getPropertyName();
        case _CLASS_INDEX:
          return property.getPropertyClass();
        default:
          return null;
      }
    }
    
    public int getRowCount()
    {
      // With no bean the table is empty, so the other model methods are not called for rows.
      return _bean == null ? 0 : _bean.getManagedProperties().size();
    }


    public int getColumnCount()
    {
      // Two columns, matching _NAME_INDEX and _CLASS_INDEX.
      return 2;
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }
    
    public void setValueAt(Object aValue, int row, int column)
    {
      // The value is trimmed before comparison. " foo " against "foo" is a no-op, and a blank
      // entry against an unset value becomes "" == "", so no transaction opens. aValue must be a
      // String.
      aValue = ((String)aValue).trim();
      Object originalValue = getValueAt(row, column);
      if (originalValue == null)
        originalValue = "";//NOI18N
      if (aValue.equals(originalValue))
        return;
      ManagedProperty mp = (ManagedProperty)_bean.getManagedProperties().get(row);
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try
      {
        // Any column index other than 0 or 1 changes nothing, but the transaction still completes
        // as successful.
        switch(column)
        {
          case _NAME_INDEX:
            mp.setPropertyName((String)aValue);
            break;
          case _CLASS_INDEX:
            mp.setPropertyClass((String)aValue);
            break;

        }
        transactionComplete = true;
      }
      finally
      {
        completeTransaction(transactionComplete, getFacesConfig());
      }
      // The edited row is selected again after the transaction closes.
      selectRow(row);
    }
  }//end of model class


  /**
   * Lets callers select a property by its holder; it needs a bean set.
   */
  public void selectRow(NodeHolder nodeHolder)
  {
    selectRow(nodeHolder, _bean.getManagedProperties().iterator());
  }



  private String _name;
  private String _class;

  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
 
  private HeaderPanel _details;
  
  /**
   * The bean whose properties are listed; it is null until setBean receives one.
   */
  private ManagedBean _bean;
  /**
   * Cache of resolved class types, cleared on each handled config change.
   */
  private HashMap _classCache;
  /**
   * Child panels for the details pane, each null until a property of its type is first selected.
   */
  private MapEntriesPanel       _mapEntriesPanel;
  private ListEntriesPanel      _listEntriesPanel;
  private ManagedPropertyPanel _managedPropertyPanel;
}
