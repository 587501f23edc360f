/*
 * Edits the attribute list of one AttributeHolder as a four-column table of name, class, default
 * value and suggested value. setAttributeHolder supplies the owner and refreshes the table, and it
 * may be called again to point the panel at another owner. Adding a row or editing a cell runs
 * inside a faces-config transaction. Afterwards the owner is reselected in any parent panel, and
 * then the affected row is selected in this one. Faces-config events decide between a full
 * structure rebuild and a data refresh.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.attribute;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * UI Panel that allows users to manipulate the attribute set for a
 * component or a validator and similar
 */
public class AttributesPanel extends AbstractTablePanel
{

  /**
   * Routes the holder through setAttributeHolder, so a non-null holder given here triggers the
   * first table refresh.
   */
  public AttributesPanel(HeaderPanel hp, FacesConfigEditor fce, AttributeHolder attributes)
  {
    super(hp, new HeaderType(HeaderType.DETAIL_TYPE1), fce);
    setAttributeHolder(attributes);
  }

  public void setAttributeHolder(AttributeHolder attributes)
  {
    // Compares references, so passing the same holder again skips the refresh, while a distinct
    // holder always triggers one.
    if (_attributeHolder != attributes)
    {
      _attributeHolder = attributes;
      tableDataChanged();
    }
  }

  public AttributeHolder getAttributeHolder()
  {
    return _attributeHolder;
  }

  /**
   * The owner's own DOM element is the parent node for the attribute rows, so a holder must be set
   * before this is used.
   */
  protected Node getParentNode()
  {
    return _attributeHolder.getNode();
  }

  protected TableModel getTableModel()
  {
    return new AttributesModel();
  }

  protected Component getDetailsPanel()
  {
    return null;
  }

  /**
   * Rows index the holder's attribute list in order, the same order the table model reads it.
   */
  protected Node getNode(int row)
  {
    return ((NodeHolder) _attributeHolder.getAttributes().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    _attributeHolder.getAttributes().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The attribute is created with an empty name and class before the transaction starts; only
    // adding it to the list happens inside the transaction.
    Attribute attr = _attributeHolder.createAttribute("", "");
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_ATTRIBUTE"));
    // Set true only after the add succeeds, so completeTransaction in the finally block learns
    // whether the change finished even if an exception escapes.
    boolean transactionComplete = false;
    try
    {
      _attributeHolder.getAttributes().add(attr);
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }
    
    // Runs after the transaction is completed, so the owner is reselected in the parent panel
    // before the new attribute row is selected here.
    selectParentRow();      

    // Select the newly added attribute wherever it ended up in the list
    selectRow((NodeHolder) attr, _attributeHolder.getAttributes().iterator());
    return (NodeHolder) attr;
  }

  /**
   * Selects the owner of the attributes in the parent panel, if there is one
   */
  protected void selectParentRow()
  {
    if (getParentPanel() != null)
    {
      getParentPanel().selectRow(_attributeHolder);
    }
  }

  protected void selectedRowChanged(int row)
  {
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode)
  {
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
      return true;

    return false;
  }

  public void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Add and remove events for components, converters and validators, and a general faces-config
    // change, rebuild the table structure. Their change events and every render kit event only
    // refresh the data, and other event types are ignored.
    switch (e.getChangeType())
    {
      case FacesConfigEvent.COMPONENT_ADDED:
      case FacesConfigEvent.COMPONENT_REMOVED:
        tableStructureChanged();
        break;

      case FacesConfigEvent.COMPONENT_CHANGED:
        tableDataChanged();
        break;

      case FacesConfigEvent.CONVERTER_ADDED:
      case FacesConfigEvent.CONVERTER_REMOVED:
        tableStructureChanged();
        break;

      case FacesConfigEvent.CONVERTER_CHANGED:
        tableDataChanged();
        break;

      case FacesConfigEvent.VALIDATOR_ADDED:
      case FacesConfigEvent.VALIDATOR_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
        tableStructureChanged();
        break;

      case FacesConfigEvent.VALIDATOR_CHANGED:
        tableDataChanged();
        break;

      case FacesConfigEvent.RENDERKIT_ADDED:
      case FacesConfigEvent.RENDERKIT_REMOVED:
      case FacesConfigEvent.RENDERKIT_CHANGED:
        tableDataChanged();
        break;

      default:
        break;
    }
  }

  /**
   * Only the name and class columns get an ErrorRenderer; the default and suggested value columns
   * fall back to the superclass renderer.
   */
  protected TableCellRenderer getColumnRenderer(int column)
  {
    switch (column)
    {
      case _NAME_INDEX:
        return new ErrorRenderer(this,"attribute-name");
      case _CLASS_INDEX:
        return new ErrorRenderer(this,"attribute-class");
    }
    
    return super.getColumnRenderer(column);
  }  
  
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "attribute-class";
  }
  
  protected Node getDummyNode()
  {
    // Builds a throwaway validator and attribute with every value filled in, so the returned node
    // carries all four child elements that getColumnIndex maps; the validator is not added to the
    // faces config here.
    Validator validator = getFacesConfig().createValidator("dummyId", "dummyClass");
    Attribute attr = validator.createAttribute("dummyName", "dummyClass");
    attr.setDefaultValue("dummyDefaultValue");
    attr.setSuggestedValue("dummySuggestedValue");
    return ((NodeHolder)attr).getNode();
  }  
  
  /**
   * Maps the element names of the four columns, and any other local name yields -1.
   */
  protected int getColumnIndex(String nodeLocalName)
  {
    if (nodeLocalName.equals("attribute-name"))
      return _NAME_INDEX;
    if (nodeLocalName.equals("attribute-class"))
      return _CLASS_INDEX;
    if (nodeLocalName.equals("default-value"))
      return _DEFAULT_INDEX;
    if (nodeLocalName.equals("suggested-value"))
      return _SUGGESTED_INDEX;

    return -1;
  }

  private class AttributesModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        // Each title is fetched on first use and cached in the panel fields.
        case _NAME_INDEX:
          if (_name == null)
            _name = getTranslatedString("COLUMN_NAME");
          return _name;
        case _CLASS_INDEX:
          if (_class == null)
            _class = getTranslatedString("COLUMN_CLASS");
          return _class;
        case _DEFAULT_INDEX:
          if (_default == null)
            _default = getTranslatedString("COLUMN_DEFAULT");
          return _default;
        case _SUGGESTED_INDEX:
          if (_suggested == null)
            _suggested = getTranslatedString("COLUMN_SUGGESTED");
          return _suggested;
      }
      return null;
    }

    public Object getValueAt(int row, int column)
    { 
      Attribute attr = (Attribute)_attributeHolder.getAttributes().get(row);
      switch (column)
      {
        case _NAME_INDEX:
          return attr.getAttributeName();
        case _CLASS_INDEX:
          return attr.getAttributeClass();
        case _DEFAULT_INDEX:
          return attr.getDefaultValue();
        case _SUGGESTED_INDEX:
          return attr.getSuggestedValue();
      }
      return null;
    }

    public int getRowCount()
    {
      // An unset holder gives an empty table, while getValueAt assumes the row exists in the
      // current holder's list.
      return _attributeHolder == null ? 0 : _attributeHolder.getAttributes().size();
    }

    public int getColumnCount()
    {
      return 4;
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    public void setValueAt(Object aValue, int row, int column)
    {
      // No need to do anything if string value has not changed.
      aValue = ((String)aValue).trim();
      Object originalValue = getValueAt(row, column);
      // A missing value is treated as an empty string, so typing only spaces into an empty cell
      // returns here with no transaction. Example: a stored "java.lang.String" and a typed
      // "java.lang.String " trim to equal strings and return early.
      if (originalValue == null)
        originalValue = "";
      if (aValue.equals(originalValue))
        return;      

      Attribute attr = (Attribute)_attributeHolder.getAttributes().get(row);
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try
      {
        // An unknown column number changes nothing but still marks the transaction as finished.
        switch (column)
        {
          case _NAME_INDEX:
            attr.setAttributeName((String)aValue);
            break;
          case _CLASS_INDEX:
            attr.setAttributeClass((String)aValue);
            break;
            
          case _DEFAULT_INDEX:
            attr.setDefaultValue((String)aValue);
            break;
            
          case _SUGGESTED_INDEX:
            attr.setSuggestedValue((String)aValue);
            break;
        }
        transactionComplete = true;
      }
      finally
      {
        completeTransaction(transactionComplete, getFacesConfig());
      }
      
      if (getParentPanel() != null)
      {
        // Keep the owner of the attributes selected in the parent panel
        getParentPanel().selectRow(_attributeHolder);
      }            
      // Reselects the edited row after the model change, following the owner reselection above.
      selectRow(row);          
    }
  }
  
  private String _name;
  private String _class;
  private String _default;
  private String _suggested;
  
  /**
   * Owner whose attribute list backs every row; it is null until setAttributeHolder receives a
   * holder.
   */
  private AttributeHolder _attributeHolder;

  /**
   * Column positions shared by the model, the renderers and getColumnIndex, matching the count of
   * 4 from getColumnCount.
   */
  private static final int _NAME_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
  private static final int _DEFAULT_INDEX = 2;
  private static final int _SUGGESTED_INDEX = 3;
}
