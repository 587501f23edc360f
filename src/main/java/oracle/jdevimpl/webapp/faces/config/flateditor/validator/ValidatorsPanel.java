/*
 * Shows the faces config validators as an editable two-column table of id and class, with
 * attribute and property detail tables for the selected row. The table model keeps no rows of its
 * own and reads getFacesConfig().getValidators() on every call, so a row index is always a
 * position in that list. Additions and cell edits run inside a transaction that is completed in a
 * finally block. Model change events refresh the table and are passed on to both detail panels.
 * selectedRowChanged and handleNodeSelectionChanged use the detail fields without a null check, so
 * getDetailsPanel must have run first.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.validator;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Node;

/**
 * Panel wrapper for a table of validator elements.
 */
public class ValidatorsPanel
  extends AbstractTablePanel
{
  /**
   * Type-specific constructor.
   *
   * @param parentHost  the host of the parent panel
   * @param parent  the faces config editor
   */
  public ValidatorsPanel(
    HeaderPanel parentHost,
    FacesConfigEditor parent)
  {
    super(parentHost, new HeaderType(HeaderType.MASTER_TYPE1), parent);
  }

  /**
   * {@inheritDoc}
   */
  public String getHelpTopicID()
  {
    return "f1_sfconfig_validators_html"; // NOTRANS
  }

  /**
   * {@inheritDoc}
   */
  protected TableModel getTableModel()
  {
    // A new model on each call is harmless because the model reads the validators list on every
    // call instead of copying it.
    return new ValidatorsModel();
  }

  /**
   * {@inheritDoc}
   */
  protected Component getDetailsPanel()
  {
    // The wrapper panel is new on each call, but the two header panels are created once and
    // reused, so a later call moves the same components into the new wrapper.
    JPanel panel = new JPanel(new BorderLayout(0, 0));
    panel.setOpaque(isOpaque());

    if (_attributes == null)
    {
      _attributes = new HeaderPanel();
      _attributes.getHeader().setText(getTranslatedString("HEADING_ATTRIBUTES")); // NOTRANS

      // Details headers use the sub level
      _attributes.getHeader().setLevel(Header.Level.SUB);

      _attributesPanel = new AttributesPanel(_attributes, getFacesConfigEditor(), null);
      // Adding entries stays disabled until a row is selected; selectedRowChanged turns it on.
      _attributesPanel.newActionSetEnabled(false);
      _attributes.setHostedComponent(_attributesPanel);
    }

    if (_properties == null)
    {
      _properties = new HeaderPanel();
      _properties.getHeader().setText(getTranslatedString("HEADING_PROPERTIES")); // NOTRANS

      // Details headers use the sub level
      _properties.getHeader().setLevel(Header.Level.SUB);

      _propertiesPanel = new PropertiesPanel(_properties, getFacesConfigEditor(), null);
      _propertiesPanel.newActionSetEnabled(false);
      _properties.setHostedComponent(_propertiesPanel);
    }

    panel.add("North", _attributes); // NOTRANS
    panel.add("Center", _properties); // NOTRANS

    return panel;
  }

  /**
   * Assumes every entry of the validators list is a NodeHolder; the row index is used directly as
   * the list position.
   */
  protected Node getNode(
    int row)
  {
    return ((NodeHolder)getFacesConfig().getValidators().get(row)).getNode();
  }

  /**
   * {@inheritDoc}
   */
  protected void removeRow(
    int row)
  {
    getFacesConfig().getValidators().remove(row);
  }

  /**
   * {@inheritDoc}
   */
  protected NodeHolder addNewItem()
  {
    // Create a new item.
    Validator v = getFacesConfig().createValidator("", ""); // NOTRANS

    // Put the new item into the model in a transaction.
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_VALIDATOR")); // NOTRANS
    // The flag becomes true only after add returns, so if add throws, completeTransaction receives
    // false.
    boolean transactionComplete = false;
    try
    {
      getFacesConfig().getValidators().add(v);
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }

    // The cast relies on createValidator returning a NodeHolder.
    return (NodeHolder)v;
  }

  /**
   * {@inheritDoc}
   */
  protected void selectedRowChanged(
    int row)
  {
    boolean addEnabled;
    String selectedNodeName = null;

    // Row was selected - so show the Attributes table and Properties table
    // of the selected Row
    if (row != -1)
    {
      // The same ValidatorImpl object serves as both the attribute holder and the property holder
      // of the detail panels.
      ValidatorImpl v = (ValidatorImpl)getFacesConfig().getValidators().get(row);
      _attributesPanel.setAttributeHolder(v);
      _propertiesPanel.setPropertyHolder(v);
      selectedNodeName = v.getValidatorID();
      addEnabled = true;
    }
    else
    {
      // A row of -1 means nothing is selected, so both detail tables are emptied, selectedNodeName
      // stays null and adding is disabled.
      _attributesPanel.setAttributeHolder(null);
      _propertiesPanel.setPropertyHolder(null);
      addEnabled = false;
    }

    // Update Attributes Panel
    _attributes.getHeader().setText
      (getHeaderTitle
        (getTranslatedString("HEADING_ATTRIBUTES"), selectedNodeName)); // NOTRANS
    _attributesPanel.newActionSetEnabled(addEnabled);
    _attributes.setHostedComponent(_attributesPanel);
    _attributesPanel.setTableSize();

    // Update Properties Panel
    _properties.getHeader().setText
      (getHeaderTitle
        (getTranslatedString("HEADING_PROPERTIES"), selectedNodeName)); // NOTRANS
    _propertiesPanel.newActionSetEnabled(addEnabled);
    _properties.setHostedComponent(_propertiesPanel);
    _propertiesPanel.setTableSize();
  }

  /**
   * {@inheritDoc}
   */
  protected void handleFacesConfigChanged(
    FacesConfigEvent e)
  {
    // Adding, removing or replacing whole entries can change the row count, so the table structure
    // is rebuilt. VALIDATOR_CHANGED only changes values, so only the data is refreshed. Every
    // other event type leaves the table alone but still reaches the detail panels.
    switch (e.getChangeType())
    {
      case FacesConfigEvent.VALIDATOR_ADDED :
      case FacesConfigEvent.VALIDATOR_REMOVED :
      case FacesConfigEvent.FACES_CONFIG_CHANGED :
        tableStructureChanged();
        break;
      case FacesConfigEvent.VALIDATOR_CHANGED :
        tableDataChanged();
        break;
      default :
    }
    
    // ask the details panels to handle the faces config changed events too
    if (_attributesPanel != null)
      _attributesPanel.handleFacesConfigChanged(e);
    // The detail panels exist only after getDetailsPanel has run, so they may still be null here.
    if (_propertiesPanel != null)
      _propertiesPanel.handleFacesConfigChanged(e);
  }

  /**
   * {@inheritDoc}
   */
  public boolean handleNodeSelectionChanged(
    XmlModelEvent e,
    Node firstSelectionNode)
  {
    // first of all try to select an entry in this table
    boolean selected = false;
    // The three attempts are not short-circuited: the detail panels are still asked after the
    // table has matched, and the result is true if any of them matched.
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
    {
      selected = true;
    }
      
    // then try the selection in the details panels as well
    if (
        (_attributes.getHostedComponent() instanceof AbstractFacesConfigPanel) && 
        ((AbstractFacesConfigPanel)_attributes.getHostedComponent()).handleNodeSelectionChanged(e, firstSelectionNode)
       )
    {
      selected = true;
    }
    if (
        (_properties.getHostedComponent() instanceof AbstractFacesConfigPanel) &&
        ((AbstractFacesConfigPanel)_properties.getHostedComponent()).handleNodeSelectionChanged(e, firstSelectionNode)
       )
    {
      selected = true;
    }
    
    return selected;
  }

  /**
   * {@inheritDoc}
   */
  protected TableCellRenderer getColumnRenderer(
    int column)
  {
    // Each column's renderer is given the name of the child element that column edits; columns
    // other than id and class use the default renderer.
    switch (column)
    {
      case _ID_INDEX :
        return new ErrorRenderer(this, "validator-id"); // NOTRANS
      case _CLASS_INDEX :
        return new ErrorRenderer(this, "validator-class"); // NOTRANS
      default :
        return super.getColumnRenderer(column);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected String getChildNodeNameForGoToDeclaration()
  {
    return "validator-class"; // NOTRANS
  }

  protected Node getDummyNode()
  {
    // Builds a throwaway validator with placeholder values; it is never added to the validators
    // list.
    Validator v = getFacesConfig().createValidator("dummyId", "dummyClass"); // NOTRANS
    return ((NodeHolder)v).getNode();
  }


  /**
   * Maps the same element names as getColumnRenderer back to column indexes; any other name gives
   * -1.
   */
  protected int getColumnIndex(
    String nodeLocalName)
  {
    if (nodeLocalName.equals("validator-id")) // NOTRANS
    {
      return _ID_INDEX;
    }
    else if (nodeLocalName.equals("validator-class"))
    {
      return _CLASS_INDEX;
    }

    return -1;
  }

  /**
   * Two fixed columns, id and class, backed live by the validators list; the translated column
   * titles are looked up once and then cached in _id and _class.
   */
  private class ValidatorsModel
    extends AbstractTableModel
  {
    public String getColumnName(
      int column)
    {
      switch (column)
      {
        case _ID_INDEX :
        {
          if (_id == null)
          {
            _id = getTranslatedString("COLUMN_ID");
          }

          return _id;
        }
        case _CLASS_INDEX :
        {
          if (_class == null)
          {
            _class = getTranslatedString("COLUMN_CLASS");
          }

          return _class;
        }
        default :
          return null;
      }
    }

    public Object getValueAt(
      int row,
      int column)
    {
      // Each cell read fetches the validator again, so a stale row index beyond the list size
      // fails here.
      Validator v = (Validator)getFacesConfig().getValidators().get(row);

      switch (column)
      {
        case _ID_INDEX :
          return v.getValidatorID();
        case _CLASS_INDEX :
          return v.getValidatorClass();
        default :
          return null;
      }
    }

    public int getRowCount()
    {
      return getFacesConfig().getValidators().size();
    }

    public int getColumnCount()
    {
      return 2;
    }

    public boolean isCellEditable(
      int row,
      int column)
    {
      // Every cell is editable; setValueAt ignores edits that leave the trimmed value unchanged.
      return true;
    }

    public void setValueAt(
      Object aValue,
      int row,
      int column)
    {
      // Assumes the editor supplies a String. The value is trimmed before comparing, so typing "
      // foo " over a stored "foo" returns early and no transaction is started.
      aValue = ((String)aValue).trim();

      Object originalValue = getValueAt(row, column);
      // A null stored value counts as "", so committing blank text into an empty cell changes
      // nothing.
      if (originalValue == null)
      {
        originalValue = ""; // NOTRANS
      }

      if (aValue.equals(originalValue))
      {
        return;
      }

      Validator v = (Validator)getFacesConfig().getValidators().get(row);

      // Update the model in a transaction.
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      // The transaction is named after the edited column's title; a column other than id or class
      // still completes it successfully without changing anything.
      boolean transactionComplete = false;
      try
      {
        switch (column)
        {
          case _ID_INDEX :
          {
            v.setValidatorID((String)aValue);
            break;
          }
          case _CLASS_INDEX :
          {
            v.setValidatorClass((String)aValue);
            break;
          }
        }
        transactionComplete = true;
      }
      finally
      {
        completeTransaction(transactionComplete, getFacesConfig());
      }
    }
  }

  /**
   * Translated column titles, filled lazily by getColumnName.
   */
  private String _id, _class;

  private HeaderPanel _attributes, _properties;
  private AttributesPanel _attributesPanel;
  private PropertiesPanel _propertiesPanel;

  /**
   * These indexes are shared by the model, getColumnRenderer and getColumnIndex, so they must stay
   * in step with getColumnCount.
   */
  private static final int _ID_INDEX = 0;
  private static final int _CLASS_INDEX = 1;
}
