/*
 * Shows the contents of a map entries holder: a header with class pickers for the key and value
 * classes, and a two-column table of the entries' keys and values. The table model reads the
 * holder's entry list directly by row index, so table row order is list order. Cell edits, new
 * entries and class changes are each wrapped in a faces-config transaction. After a cell edit or
 * an added entry, the parent row and then the affected row are selected again. setMapEntriesHolder
 * dereferences _key and _value, so getHeaderPanel must have created them before any holder is set.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntriesHolder;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ModelessClassPicker;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

// This panel displays the key and value classes, and the list
// of map entries.
public class MapEntriesPanel extends AbstractTablePanel
{
  public MapEntriesPanel(HeaderPanel parent, FacesConfigEditor editor,
                         MapEntriesHolder holder)
  {
    super(parent,
          new HeaderType(HeaderType.DETAIL_TYPE2,
                         FacesConfigEditor.getTranslatedString("MAP_VALUES_LABEL")),
          editor);

    // The holder is set after super() so that the header pickers already exist when
    // setMapEntriesHolder fills them.
    setMapEntriesHolder(holder);
  }

  public MapEntriesHolder getMapEntriesHolder()
  {
    return _holder;
  }

  public void setMapEntriesHolder(MapEntriesHolder holder)
  {
    // Identity check: setting the same holder again refreshes neither the table nor the pickers.
    if (holder != _holder)
    {
      _holder = holder;
      // The table is refreshed before the pickers, so it reads rows from the new holder.
      tableDataChanged();

      // A null holder, or a holder without map entries, clears both class pickers.
      MapEntries m = _holder == null ? null : _holder.getMapEntries();
      if (m != null)
      {
        _key.setClassName(m.getKeyClass());
        _value.setClassName(m.getValueClass());
      }
      else
      {
        _key.setClassName(null);
        _value.setClassName(null);
      }
    }
  }

  protected Node getParentNode()
  {
    // The cast assumes the holder implementation is also a NodeHolder.
    return ((NodeHolder)_holder).getNode();
  }

  protected TableModel getTableModel()
  {
    return new MapEntriesModel();
  }

  protected Component getHeaderPanel()
  {
    Container fieldContainer = UIUtils.createLabelFieldContainer();
    ((JComponent)fieldContainer).setOpaque(FacesConfigEditor.isOpaque());

    // Editability of both pickers follows the config's mutability at the time the header is built.
    boolean editable = getFacesConfig().isMutable();

    Listener l = new Listener();
    
    String keyCaption = getTranslatedString("MAP_ENTRY_KEY_LABEL");
    JLabel keyLabel = new JLabel(StringUtils.stripMnemonic(keyCaption));  
    keyLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(keyCaption));
    ModelessClassPicker keyField = new ModelessClassPicker(getProject());
    keyField.addPropertyChangeListener("className", l);
    keyLabel.setLabelFor(keyField.getComponentForLabel());
    keyField.setEditable(editable);

    String valueCaption = getTranslatedString("MAP_ENTRY_VALUE_LABEL");
    JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueCaption));
    valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueCaption));
    ModelessClassPicker valueField = new ModelessClassPicker(getProject());
    valueField.addPropertyChangeListener("className", l);
    valueLabel.setLabelFor(valueField.getComponentForLabel());
    valueField.setEditable(editable);

    fieldContainer.add(keyLabel);
    fieldContainer.add(keyField);
    fieldContainer.add(valueLabel);
    fieldContainer.add(valueField);

    // These fields are what setMapEntriesHolder and the listener later use to tell the two pickers
    // apart.
    _key = keyField;
    _value = valueField;

    return fieldContainer;
  }

  protected Node getNode(int row)
  {
    // The row index is used directly as the list index, which matches getValueAt and removeRow.
    return ((NodeHolder)_holder.getMapEntries().getMapEntries().get(row)).getNode();
  }
  
  protected void removeRow(int row)
  {
    _holder.getMapEntries().getMapEntries().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_MAP_ENTRY"));
    boolean complete = false;  
    // The new entry starts with an empty key and value; only adding it to the list happens inside
    // the guarded block.
    MapEntry newMapEntry = _holder.getMapEntries().createMapEntry("", "");
    try
    {
      _holder.getMapEntries().getMapEntries().add(newMapEntry);
      complete = true;
    }
    finally
    {
      completeTransaction(complete, getFacesConfig());
    }

    // The parent row is selected first, then the new entry is located by iterating the entry list.
    selectParentRow();
    selectRow((NodeHolder)newMapEntry,
              _holder.getMapEntries().getMapEntries().iterator());

    return (NodeHolder)newMapEntry;
  }

  protected void selectParentRow()
  {
    if (getParentPanel() != null)
    {
      getParentPanel().selectRow((NodeHolder)_holder);
    }
  }

  protected void selectedRowChanged(int row)
  {
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Bean additions, removals and whole-config changes rebuild the table structure; a bean change
    // only refreshes data, and other change types are ignored.
    switch(e.getChangeType())
    {
      case FacesConfigEvent.MANAGEDBEAN_ADDED:
      case FacesConfigEvent.MANAGEDBEAN_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
      {
        tableStructureChanged();
        break;
      }

      case FacesConfigEvent.MANAGEDBEAN_CHANGED:
      {
        tableDataChanged();
        break;
      }
    }
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e,
                                            Node firstSelectionNode)
  {
    return super.handleNodeSelectionChanged(e, firstSelectionNode);
  }
  
  protected Node getDummyNode()
  {
    // A throwaway bean and entry with fixed dummy values are built only to obtain a node shaped
    // like a map entry.
    ManagedBean mb = getFacesConfig().createManagedBean("dummyName",
                                                       "dummyClass",
                                                       "dummyScope");

    MapEntry entry = mb.getMapEntries().createMapEntry("dummyKey",
                                                       "dummyValue");

    return ((NodeHolder)entry).getNode();
  }

  protected int getColumnIndex(String nodeLocalName)
  {
    // Child element names map to table columns, and any other name gives -1.
    if (nodeLocalName.equals("key"))
    {
      return _KEY_INDEX;
    }
    else if (nodeLocalName.equals("value"))
    {
      return _VALUE_INDEX;
    }
    return -1;
  }

  protected TableCellRenderer getColumnRenderer(int col)
  {
    switch (col)
    {
      case _KEY_INDEX:
      {
        // The renderer is given the element name that backs its column.
        return new ErrorRenderer(this, "key");
      }

      case _VALUE_INDEX:
      {
        return new ErrorRenderer(this, "value");
      }

      default:
      {
        return super.getColumnRenderer(col);
      }
    }
  }

  private static final int _KEY_INDEX   = 0;
  private static final int _VALUE_INDEX = 1;

  private class MapEntriesModel extends AbstractTableModel
  {

    public MapEntriesModel()
    { 
    }
  
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _KEY_INDEX:
        {
          // Column titles are translated on first use and cached in _keyText and _valueText.
          if (_keyText == null)
          {
            _keyText = getTranslatedString("COLUMN_KEY");
          }
          return _keyText;
        }

        case _VALUE_INDEX:
        {
          if (_valueText == null)
          {
            _valueText = getTranslatedString("COLUMN_VALUE");
          }
          return _valueText;
        }

        default:
          return null;
      }
    }  

    public Object getValueAt(int row, int column)
    { 
      MapEntry entry = (MapEntry)_holder.getMapEntries().getMapEntries().get(row);

      switch (column)
      {
        case _KEY_INDEX:
        {
          return entry.getKey();
        }

        case _VALUE_INDEX:
        {
          // A null value is displayed as the text "null". Because setValueAt compares against
          // this, typing "null" on an entry whose value is null is treated as no change and
          // returns early.
          String v = entry.getValue(); 
          if (v == null)
            v = "null";
          return v;
        }

        default:
        {
          return null;
        }
      }  
    }
    public int getRowCount()
    {
      // Only getRowCount guards against a null holder, so the table reports zero rows and requests
      // no cells.
      return (_holder == null) ? 0 : _holder.getMapEntries().getMapEntries().size();
    }

    public int getColumnCount()
    {
      return 2;
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public void setValueAt(Object aValue, int row, int column)
    {
      // The editor value is assumed to be a String and is trimmed, so "  a " is stored as "a".
      aValue = ((String)aValue).trim();

      Object originalValue = getValueAt(row, column);
      // A null key compares as "", so committing an empty cell over a null key makes no change.
      if (originalValue == null)
      {
        originalValue = "";
      }

      // Avoid unnecessary updates
      if (aValue.equals(originalValue))
      {
        return;
      }
      MapEntry entry = (MapEntry)_holder.getMapEntries().getMapEntries().get(row);
  
      // The transaction is named after the edited column's translated title.
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean complete = false;
      try
      {
        switch (column)
        {
          case _KEY_INDEX:
          {
            entry.setKey((String)aValue);
            break;
          }
          case _VALUE_INDEX:
          {
            entry.setValue((String)aValue);
            break;
          }
        }
        complete = true;    
      }
      finally
      {
        completeTransaction(complete, getFacesConfig());
      }

      // Restore the selection of the parent row and of the edited row.
      if (getParentPanel() != null)
      {
        // The parent is asked to select this holder's row before this panel selects the edited
        // row.
        getParentPanel().selectRow((NodeHolder)_holder);
      }

      selectRow(row);
    }
  }

  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      Object source = e.getSource();

      // The event source is compared by identity with the two pickers, and the new class name is
      // cast to String before it is stored.
      if (source == _key)
      {      
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_CHANGE_KEY_CLASS"));
        boolean complete = false;  

        try
        {
          _holder.getMapEntries().setKeyClass((String)e.getNewValue());
          complete = true;
        }
        finally
        {
          completeTransaction(complete, getFacesConfig());
        }
      }
      else if (source == _value)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_CHANGE_VALUE_CLASS"));
        boolean complete = false;  

        try
        {
          _holder.getMapEntries().setValueClass((String)e.getNewValue());
          complete = true;
        }
        finally
        {
          completeTransaction(complete, getFacesConfig());
        }
      } 
    } 
  } 
  /**
   * Lazily filled caches of the translated column titles used by MapEntriesModel.getColumnName.
   */
  private String  _keyText;
  private String  _valueText;

  /**
   * The holder may be null; every member except getRowCount and setMapEntriesHolder dereferences
   * it without a check.
   */
  private MapEntriesHolder _holder;  
  private ModelessClassPicker _key; 
  private ModelessClassPicker _value;
}
