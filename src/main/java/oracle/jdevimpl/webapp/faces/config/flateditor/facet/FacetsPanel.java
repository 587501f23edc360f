package oracle.jdevimpl.webapp.faces.config.flateditor.facet;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class FacetsPanel extends AbstractTablePanel
{
 /**
  * Creates an instance of this class.
  */
  public FacetsPanel(HeaderPanel headerPanel,
                      FacesConfigEditor facesConfigEditor,
                      FacetHolder holder)
  {
    super(headerPanel, new HeaderType(HeaderType.DETAIL_TYPE1), facesConfigEditor);

    setFacetHolder(holder);
  }
  
 /**
  * Sets the FacetHolder for this panel.
  */
  public void setFacetHolder(FacetHolder holder)
  {
    // Skip the refresh when the same holder is set again; a different holder, including null,
    // reloads the rows.
    if (_holder != holder)
    {
      _holder = holder;
      tableDataChanged();
    }
  }
  
 /**
  * Gets the FacetHolder for this panel.
  */
  public FacetHolder getFacetHolder()
  {
    return _holder;
  }
  
 /**
  * @return a new TableModel
  */
  protected TableModel getTableModel()
  {
    return new FacetsModel();
  }

 /**
  * @return the Node representing the parent of the table's rows
  */
  protected Node getParentNode()
  {
    // Requires a holder; unlike getRowCount, there is no null check here.
    return _holder.getNode();
  }
  
 /**
  * @return null since this panel does not show a details panel
  */
  protected Component getDetailsPanel()
  {
    return null;
  }
  
 /**
  * @return the Node of the row given
  */
  protected Node getNode(int rowIndex)
  {
    return ((NodeHolder)_holder.getFacets().get(rowIndex)).getNode();
  }

 /**
  * Removes the row given.
  */
  protected void removeRow(int rowIndex)
  {
    _holder.getFacets().remove(rowIndex);
  }

 /**
  * Adds a new item and returns the NodeHolder.
  */
  protected NodeHolder addNewItem()
  {
    // The facet is created with an empty name before the transaction starts, so only adding it to
    // the list is recorded under TRANS_ADD_FACET.
    Facet f = _holder.createFacet("");

    
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_FACET"));
    
    _holder.getFacets().add(f);
    
    getFacesConfig().commitTransaction();

    // Select the holder in the parent panel first, then the new facet's row in this table.
    selectParentRow();
    selectRow((NodeHolder)f, _holder.getFacets().iterator());

    return (NodeHolder) f;
  }
  
 /**
  * Ensures the required row is selected in the parent panel.
  */
  protected void selectParentRow()
  {
    if (getParentPanel() != null)
    {
      getParentPanel().selectRow(_holder);
    }
  }
    
 /**
  * Notifies this panel of a change in selection
  */
  protected void selectedRowChanged(int rowIndex)
  {
  }
  
 /**
  * Handles changes to the FacesConfig model.
  */
  public void handleFacesConfigChanged(FacesConfigEvent event)
  {
    // Added or removed components and a whole-config change rebuild the table structure; component
    // and render kit changes only refresh the data.
    switch (event.getChangeType())
    { // node added or removed
      case FacesConfigEvent.COMPONENT_ADDED :
      case FacesConfigEvent.COMPONENT_REMOVED :
      case FacesConfigEvent.FACES_CONFIG_CHANGED :
        tableStructureChanged();
        break;
      case FacesConfigEvent.COMPONENT_CHANGED :
        tableDataChanged();
        break;
      case FacesConfigEvent.RENDERKIT_ADDED :
      case FacesConfigEvent.RENDERKIT_REMOVED :
      case FacesConfigEvent.RENDERKIT_CHANGED :
        tableDataChanged();
          break;
      default :
        break;
    }
  }
  
 /**
  * @return The appropriate TableCellRenderer for the column
  */
  protected TableCellRenderer getColumnRenderer(int columnIndex)
  {
    switch (columnIndex)
    {
      case _NAME_INDEX:
        return new ErrorRenderer(this, "facet-name");
      default :
        return super.getColumnRenderer(columnIndex);
    }
  }
  
 /**
  * @return the node of a dummy facet
  */
  protected Node getDummyNode()
  {
    oracle.jdeveloper.faces.model.component.Component c = 
      getFacesConfig().createComponent(
        "dummyType", "dummyClass");
    
    // The facet is built under a throwaway component only to obtain a sample node; neither is
    // added to a list here.
    Facet f = c.createFacet("dummyName  ");
    
    return ((NodeHolder)f).getNode();
  }
  
 /**
  * @return the column index of the given column type
  */
  protected int getColumnIndex(String localName)
  {
    if (localName.equals("facet-name"))
    {
      return _NAME_INDEX;
    }
    else
    {
      // Any other element name maps to no column.
      return -1;
    }
  }
    
  private class FacetsModel extends AbstractTableModel
  {
    public String getColumnName(int columnIndex)
    {
      switch (columnIndex)
      {
        case _NAME_INDEX :
          // The translated title is looked up once and cached in _name.
          if (_name == null)
          {
            _name = getTranslatedString("COLUMN_NAME");
          }
          
          return _name;
        default :
          return null;
      }
    }
    
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      Facet f = (Facet) _holder.getFacets().get(rowIndex);
      
      switch (columnIndex)
      {
        case _NAME_INDEX :
          return f.getFacetName();
        default :
          return null;
      }
    }
    
    public int getRowCount()
    {
      // With no holder set the table is empty, so the model can be asked for rows before
      // setFacetHolder runs.
      return _holder == null ? 0 : _holder.getFacets().size();
    }
    
    public int getColumnCount()
    {
      return 1;
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      return true;
    }
    
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
      Object originalValue = getValueAt(rowIndex, columnIndex);
      // A missing name counts as empty, so committing an empty cell on an unnamed facet opens no
      // transaction.
      if (originalValue == null) originalValue = "";
      if (value.equals(originalValue)) return;
      
      getFacesConfig().startTransaction(getTransactionName(getColumnName(columnIndex)));
    
      ((Facet)_holder.getFacets().get(rowIndex)).setFacetName((String)value);
      
      getFacesConfig().commitTransaction();

      // After the commit, reselect the holder in the parent panel and then the edited row here.
      if (getParentPanel() != null)
      {
        getParentPanel().selectRow(_holder);
      }
      
      selectRow(rowIndex);
    }
  }

  private FacetHolder _holder;
  private String      _name;
  
  private static final int _NAME_INDEX = 0;

}
