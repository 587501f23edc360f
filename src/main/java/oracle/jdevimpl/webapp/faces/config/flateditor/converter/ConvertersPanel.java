/*
 * Shows the faces-config converter entries as an editable three-column table of id, for-class and
 * class, with detail panels below for the selected entry's attributes and properties. The table
 * model reads getFacesConfig().getConverters() on every call, so a table row index is the position
 * in that list. New entries and cell edits change the model inside a FacesConfig transaction that
 * completeTransaction closes. Model change events refresh the table and are then passed to the two
 * detail panels, and node selection events are offered to this panel and to both hosted panels.
 * The detail panels are built in getDetailsPanel, and selectedRowChanged and
 * handleNodeSelectionChanged dereference them without checks, so that method must run first.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.converter;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;

import org.w3c.dom.Node;

/**
 * Panel for displaying converter elements in a tabular form.
 */
public class ConvertersPanel extends AbstractTablePanel
{
    /**
     * Header panels and hosted detail tables, created once in getDetailsPanel and reused
     * afterwards.
     */
    private HeaderPanel _attributes;
    private HeaderPanel _properties;
    private AttributesPanel _attributesPanel;
    private PropertiesPanel _propertiesPanel;
    /**
     * Column titles, translated on the first request and cached.
     */
    private String _id;
    private String _class;
    private String _forClass;
    
    public ConvertersPanel(HeaderPanel headerPanel, FacesConfigEditor editor)
    {
        super(headerPanel, new HeaderType(HeaderType.MASTER_TYPE1), editor);
    }

    /**
     * @return the help topic to use for this panel
     */
    public String getHelpTopicID() 
    {
        return "f1_sfconfig_converters_html";
    }

    /**
     * Returns the table model for displaying the content of the element.
     */
    protected TableModel getTableModel()
    {
        return new ConvertersModel();
    }

    /**
     * Returns the panel holding the details of the currently selected entry.
     */
    protected Component getDetailsPanel()
    {
        // A new container is built on each call while the header panels are created only once, so
        // a later call moves the same header panels into it.
        JPanel panel = new JPanel(new BorderLayout(0,0));
        panel.setOpaque(isOpaque());

        if (_attributes == null)
        {
            _attributes = new HeaderPanel();
            _attributes.getHeader().setText(getTranslatedString("HEADING_ATTRIBUTES"));
            _attributes.getHeader().setLevel(oracle.javatools.ui.Header.Level.SUB);
            _attributesPanel = new AttributesPanel(_attributes, getFacesConfigEditor(), null);
            // The add action stays disabled until selectedRowChanged sees a real selection.
            _attributesPanel.newActionSetEnabled(false);
            _attributes.setHostedComponent(_attributesPanel);
        }

        if (_properties == null)
        {
            _properties = new HeaderPanel();
            _properties.getHeader().setText(getTranslatedString("HEADING_PROPERTIES"));
            _properties.getHeader().setLevel(oracle.javatools.ui.Header.Level.SUB);
            _propertiesPanel = new PropertiesPanel(_properties, getFacesConfigEditor(), null);
            _propertiesPanel.newActionSetEnabled(false);
            _properties.setHostedComponent(_propertiesPanel);
        }

        panel.add(BorderLayout.NORTH, _attributes);
        panel.add(BorderLayout.CENTER, _properties);
        // There is no facet section here. The container holds only the attributes and properties
        // sections.
        return panel;
    }

    protected Node getNode(int row)
    {
        // The cast requires every element of the converters list to implement NodeHolder.
        return ((NodeHolder)getFacesConfig().getConverters().get(row)).getNode();
    }

    /**
     * Removes a row from the element.
     */
    protected void removeRow(int row)
    {
        getFacesConfig().getConverters().remove(row);
    }

    /**
     * Creates a new item in the element and returns the element holder for the item.
     */
    protected NodeHolder addNewItem() 
    {
        // The new converter is created in its id form with empty id and class before the
        // transaction opens, so only adding it to the list is recorded in the transaction.
        Converter c = getFacesConfig().createConverterWithId("", "");
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_CONVERTER"));
        // The flag becomes true only after add returns, so an exception from add reaches
        // completeTransaction with false.
        boolean transactionComplete = false;
        try
        {
            getFacesConfig().getConverters().add(c);
            transactionComplete = true;
        }
        finally
        {
            completeTransaction(transactionComplete, getFacesConfig());
        }
        return (NodeHolder)c;
    }

    /**
     * Called whenever the selected row changes.
     */
    protected void selectedRowChanged(int row)
    {
        boolean addEnabled = false;
        String selectedNodeName = null;
        // A row of -1 clears both detail panels, gives the headers a null name and keeps the add
        // actions disabled.
        if (row != -1)
        {
            // The cast requires the list elements to be ConverterImpl, because the same object is
            // handed to both detail panels.
            ConverterImpl c = (ConverterImpl)getFacesConfig().getConverters().get(row);
            _attributesPanel.setAttributeHolder(c);
            _propertiesPanel.setPropertyHolder(c);
            // The converter id becomes the entry name shown in the detail headings.
            selectedNodeName = c.getConverterID();
            addEnabled = true;
        }
        else
        {
            _attributesPanel.setAttributeHolder(null);
            _propertiesPanel.setPropertyHolder(null);
        }

        // Attributes
        _attributes.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_ATTRIBUTES"), selectedNodeName));
        _attributesPanel.newActionSetEnabled(addEnabled);
        // The panel is set as the hosted component again after its holder and add action change,
        // and then the table is resized for the new content.
        _attributes.setHostedComponent(_attributesPanel);
        _attributesPanel.setTableSize();

        // Properties
        _properties.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_PROPERTIES"), selectedNodeName));
        _propertiesPanel.newActionSetEnabled(addEnabled);
        _properties.setHostedComponent(_propertiesPanel);
        _propertiesPanel.setTableSize();
    }

    /**
     * Called whenever a change in the FacesConfig model had occured.
     */
    protected void handleFacesConfigChanged(FacesConfigEvent e)
    {
        // re-create accordingly
        switch(e.getChangeType())
        {
            // Adds, removals and whole-config changes alter the row count, so the structure is
            // rebuilt. CONVERTER_CHANGED only refreshes cell values.
            case FacesConfigEvent.CONVERTER_ADDED:
            case FacesConfigEvent.CONVERTER_REMOVED:
            case FacesConfigEvent.FACES_CONFIG_CHANGED:
                  tableStructureChanged();
                  break;

            case FacesConfigEvent.CONVERTER_CHANGED:
                tableDataChanged();
                  break;
        }

        // forward the event to the panels in the details panel
        if (_attributesPanel != null)
        {
            // Every event is forwarded whatever its type. The null checks cover events that arrive
            // before the detail panels exist.
            _attributesPanel.handleFacesConfigChanged(e);
        }
        if (_propertiesPanel != null)
        {
            _propertiesPanel.handleFacesConfigChanged(e);
        }
    }

    protected TableCellRenderer getColumnRenderer(int column)
    {
        switch(column)
        {
            case _ID_INDEX:
                // Each renderer is tied to the child element holding that column's value, the same
                // names that getColumnIndex maps back to columns.
                return new ErrorRenderer(this, "converter-id");
            case _FOR_CLASS_INDEX:
                return new ErrorRenderer(this, "converter-for-class");
            case _CLASS_INDEX:
                return new ErrorRenderer(this, "converter-class");
            default:
                return super.getColumnRenderer(column);
        }
    }

    /**
     * @return name of the node that has the actual value
     */
    protected String getChildNodeNameForGoToDeclaration()
    {
        return "converter-class";
    }
    
    /**
     * See super class for details.
     * This implementation forwards the event also to the panels in the detail panel.
     */
    public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode) 
    {
        // Returns true if the base panel or either hosted panel handled the selection. All of them
        // are asked even after one returns true.
        boolean selected = false;
        
        if (super.handleNodeSelectionChanged(e, firstSelectionNode))
        {
            selected = true;
        }
        if (_properties.getHostedComponent() instanceof AbstractFacesConfigPanel)
        {
            if (((AbstractFacesConfigPanel)_properties.getHostedComponent()).
                    handleNodeSelectionChanged(e, firstSelectionNode))
            {
                selected = true;
            }
        }
        if (_attributes.getHostedComponent() instanceof AbstractFacesConfigPanel)
        {
            if(((AbstractFacesConfigPanel)_attributes.getHostedComponent()).
                    handleNodeSelectionChanged(e, firstSelectionNode))
            {
                selected = true;
            }
        }
        return selected;
    }

    /**
     * Creates a converter node identified by a placeholder id.
     */
    protected Node getDummyNode()
    {
        Converter c = getFacesConfig().createConverterWithId("dummyId", "dummyClass");
        return ((NodeHolder)c).getNode();
    }

    /**
     * Creates a converter node identified by a placeholder for-class.
     */
    protected Node getSecondDummyNode()
    {
        // This placeholder uses createConverterWithClass, while getDummyNode uses
        // createConverterWithId. Neither placeholder is added to the converters list.
        Converter c = getFacesConfig().createConverterWithClass("dummyForClass", "dummyClass");
        return ((NodeHolder)c).getNode();
    }

    protected int getColumnIndex(String nodeLocalName)
    {
        // Maps an element's local name to its column. For example, "converter-for-class" gives 1,
        // and an unknown name gives -1.
        if (nodeLocalName.equals("converter-id"))
        {
            return _ID_INDEX;
        }
        else if (nodeLocalName.equals("converter-for-class"))
        {
            return _FOR_CLASS_INDEX;
        }
        else if (nodeLocalName.equals("converter-class"))
        {
            return _CLASS_INDEX;
        }
        else 
        {
            return -1;
        }
    }    

    // Inner classes

    private class ConvertersModel extends AbstractTableModel
    {      
        public String getColumnName(int column) 
        {
            switch(column)
            {
                case _ID_INDEX:
                    if (_id == null)
                    {
                        _id = getTranslatedString("COLUMN_ID");
                    }
                    return _id;

                case _FOR_CLASS_INDEX:
                    if (_forClass == null)
                    {
                        _forClass = getTranslatedString("COLUMN_FOR_CLASS");
                    }
                    return _forClass;

                case _CLASS_INDEX:
                    if (_class == null)
                    {
                        _class = getTranslatedString("COLUMN_CLASS");
                    }
                    return _class;

                default:
                    return null;
            }
        }

        public Object getValueAt(int row, int column) 
        {
            // Each call fetches the row from the live list, so the table shows model changes
            // without keeping a copy.
            Converter c = (Converter)getFacesConfig().getConverters().get(row);
            switch (column)
            {
                case _ID_INDEX:
                    return c.getConverterID();
                    
                case _FOR_CLASS_INDEX:
                    return c.getConverterForClass();
                    
                case _CLASS_INDEX:
                    return c.getConverterClass();
                    
                default:
                    return null;
            }
        }

        public int getRowCount() 
        {
            return getFacesConfig().getConverters().size();
        }

        public int getColumnCount()
        {
            // Three columns, matching the id, for-class and class index constants.
            return 3;
        }

        public boolean isCellEditable(int row, int column) 
        {
            return true;
        }

        public void setValueAt(Object aValue, int row, int column) 
        {
            // The editor value must be a String. It is trimmed and compared with the current
            // value, where null counts as "". For example, entering " " into an empty for-class
            // cell trims to "", matches, and returns before any transaction starts.
            aValue = ((String)aValue).trim();
            Object originalValue = getValueAt(row, column);
            if (originalValue == null)
            {
                originalValue = "";
            }
            if (aValue.equals(originalValue))
            {
                return;
            }

            Converter c = (Converter)getFacesConfig().getConverters().get(row);
            // The transaction name comes from the column title, so undo shows which field was
            // edited.
            getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
            boolean transactionComplete = false;
            try
            {
                // A column outside 0 to 2 matches no case, so nothing changes, yet the flag is
                // still set and the transaction is completed as successful.
                switch (column)
                {
                    case _ID_INDEX:
                        c.setConverterID((String)aValue);
                        break;

                    case _FOR_CLASS_INDEX:
                        c.setConverterForClass((String)aValue);
                        break;

                    case _CLASS_INDEX:
                        c.setConverterClass((String)aValue);
                        break;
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
     * Column positions shared by the model, the renderers and getColumnIndex. The for-class column
     * sits between id and class.
     */
    private static final int _ID_INDEX = 0;
    private static final int _FOR_CLASS_INDEX = 1;
    private static final int _CLASS_INDEX = 2;
}
