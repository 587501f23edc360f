/*
 * Shows the faces-config component entries as an editable two-column table of type and class, with
 * detail panels below for the selected entry's attributes, properties and, when the config version
 * is neither unknown nor 1.0, facets. The table model reads getFacesConfig().getComponents() on
 * every call, so a table row index is the position in that list. New entries and cell edits change
 * the model inside a FacesConfig transaction that completeTransaction closes. Model change events
 * refresh the table and are then passed to the detail panels. The detail panels are built in
 * getDetailsPanel, and selectedRowChanged and handleNodeSelectionChanged dereference them, so that
 * method must run first.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.component;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.property.PropertiesPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;

import org.w3c.dom.Node;

/**
 * Panel for displaying component elements in a tabular form.
 */
public class ComponentsPanel extends AbstractTablePanel
{
    /**
     * Header panels that wrap the detail tables; getDetailsPanel creates each one once and reuses
     * it on later calls.
     */
    private HeaderPanel _attributes;
    private HeaderPanel _properties;
    /**
     * Stays null when getDetailsPanel returns early for an unknown or 1.0 version, and every facet
     * step elsewhere is skipped on that null.
     */
    private HeaderPanel _facets;
    private AttributesPanel _attributesPanel;
    private PropertiesPanel _propertiesPanel;
    private FacetsPanel _facetsPanel;
    /**
     * Column titles, translated on the first getColumnName request and cached for later calls.
     */
    private String _type;
    private String _class;
    
    public ComponentsPanel(HeaderPanel headerPanel, FacesConfigEditor editor)
    {
        // The MASTER_TYPE1 header type marks this as a master table whose selection drives the
        // detail panels.
        super(headerPanel, new HeaderType(HeaderType.MASTER_TYPE1), editor);
    }

    /**
     * @return the help topic to use for this panel
     */
    public String getHelpTopicID() 
    {
        return "f1_sfconfig_components_html";
    }

    /**
     * Returns the table model for displaying the content of the element.
     */
    protected TableModel getTableModel()
    {
        return new ComponentsModel();
    }

    protected int getVisibleRowCount()
    {
        return 8;
    }

    /**
     * Returns the panel holding the details of the currently selected entry.
     */
    protected Component getDetailsPanel()
    {
        // A new container is built on each call while the header panels are created only once, so
        // a later call moves the same header panels into the new container, since Swing removes a
        // child from its old parent when it is added elsewhere.
        JPanel panel = new JPanel(new BorderLayout(0,0));
        panel.setOpaque(isOpaque());

        if (_attributes == null)
        {
            _attributes = new HeaderPanel();
            _attributes.getHeader().setText(getTranslatedString("HEADING_ATTRIBUTES"));
            _attributes.getHeader().setLevel(oracle.javatools.ui.Header.Level.SUB);
            _attributesPanel = new AttributesPanel(_attributes, getFacesConfigEditor(), null);
            // The add action starts disabled because no entry is selected yet; selectedRowChanged
            // enables it once a row is chosen.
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

        // Facets are not shown for an unknown version or version 1.0
        if (getFacesConfig().getVersion() == null || getFacesConfig().getVersion() == FacesConfig.VERSION_1_0)
        {
            // Returning here leaves _facets and _facetsPanel null, so the facet handling in the
            // other methods does nothing for these versions.
            return panel;
        }

        if (_facets == null)
        {
            _facets = new HeaderPanel();
            _facets.getHeader().setText(getTranslatedString("HEADING_FACETS"));
            _facets.getHeader().setLevel(oracle.javatools.ui.Header.Level.SUB);
            _facetsPanel = new FacetsPanel(_facets, getFacesConfigEditor(), null);
            _facetsPanel.newActionSetEnabled(false);
            _facets.setHostedComponent(_facetsPanel);
        }
        panel.add(BorderLayout.SOUTH, _facets);
        return panel;
    }

    protected Node getNode(int row)
    {
        // The cast requires every element of the components list to implement NodeHolder.
        return ((NodeHolder)getFacesConfig().getComponents().get(row)).getNode();
    }

    /**
     * Removes a row from the element.
     */
    protected void removeRow(int row)
    {
        getFacesConfig().getComponents().remove(row);
    }

    /**
     * Creates a new item in the element and returns the element holder for the item.
     */
    protected NodeHolder addNewItem() 
    {
        // The new component has empty type and class and is created before the transaction opens,
        // so only adding it to the list is recorded in the transaction.
        oracle.jdeveloper.faces.model.component.Component comp = getFacesConfig().createComponent("", "");
        getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_COMPONENT"));
        // The flag becomes true only after add returns, so an exception from add reaches
        // completeTransaction with false.
        boolean transactionComplete = false;
        try
        {
            getFacesConfig().getComponents().add(comp);
            transactionComplete = true;
        }
        finally
        {
            completeTransaction(transactionComplete, getFacesConfig());
        }
        return (NodeHolder)comp;
    }

    /**
     * Called whenever the selected row changes.
     */
    protected void selectedRowChanged(int row)
    {
        boolean addEnabled = false;
        String selectedNodeName = null;
        // A row of -1 means nothing is selected: the detail panels are cleared, the headers get a
        // null name and the add actions stay disabled.
        if (row != -1)
        {
            // The cast requires the list elements to be ComponentImpl, because that one object is
            // handed to the detail panels as the holder of attributes, properties and facets.
            ComponentImpl c = (ComponentImpl)getFacesConfig().getComponents().get(row);
            _attributesPanel.setAttributeHolder(c);
            _propertiesPanel.setPropertyHolder(c);
            if (_facets != null)
            {
                _facetsPanel.setFacetHolder(c);
            }
            // The component type becomes the entry name that getHeaderTitle combines with each
            // detail heading.
            selectedNodeName = c.getComponentType();
            addEnabled = true;
        }
        else
        {
            _attributesPanel.setAttributeHolder(null);
            _propertiesPanel.setPropertyHolder(null);
            if (_facets != null)
            {
                _facetsPanel.setFacetHolder(null);
            }
        }

        // Attributes
        _attributes.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_ATTRIBUTES"), selectedNodeName));
        _attributesPanel.newActionSetEnabled(addEnabled);
        // Each detail panel is set as the hosted component again after its holder and add action
        // change, and then the table is resized for the new content.
        _attributes.setHostedComponent(_attributesPanel);
        _attributesPanel.setTableSize();

        // Properties
        _properties.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_PROPERTIES"), selectedNodeName));
        _propertiesPanel.newActionSetEnabled(addEnabled);
        _properties.setHostedComponent(_propertiesPanel);
        _propertiesPanel.setTableSize();

        // Facets
        if (_facets != null)
        {
            _facets.getHeader().setText(getHeaderTitle(getTranslatedString("HEADING_FACETS"), selectedNodeName));
            _facetsPanel.newActionSetEnabled(addEnabled);
            _facets.setHostedComponent(_facetsPanel);
            _facetsPanel.setTableSize();
        }
    }

    /**
     * Called whenever a change in the FacesConfig model had occured.
     */
    protected void handleFacesConfigChanged(FacesConfigEvent e)
    {
        // re-create accordingly
        switch(e.getChangeType())
        {
      		// Adds, removals and whole-config changes alter the row count, so the table structure
      		// is rebuilt. COMPONENT_CHANGED only refreshes cell values, and any other change type
      		// touches neither.
      		case FacesConfigEvent.COMPONENT_ADDED:
      		case FacesConfigEvent.COMPONENT_REMOVED:
      		case FacesConfigEvent.FACES_CONFIG_CHANGED:
        		tableStructureChanged();
                break;

            case FacesConfigEvent.COMPONENT_CHANGED:
                tableDataChanged();
                break;
        }

        // forward the event to the panels in the details panel
        if (_attributesPanel != null)
        {
            // Every event is forwarded whatever its type. The null checks cover events that arrive
            // before getDetailsPanel has built the panels.
            _attributesPanel.handleFacesConfigChanged(e);
        }
        if (_propertiesPanel != null)
        {
            _propertiesPanel.handleFacesConfigChanged(e);
        }
        if (_facetsPanel != null)
        {
            _facetsPanel.handleFacesConfigChanged(e);
        }
    }

    protected TableCellRenderer getColumnRenderer(int column)
    {
        switch(column)
        {
            case _TYPE_INDEX:
                // Each column's renderer is tied to the child element holding that column's value,
                // the same names that getColumnIndex maps back to columns.
                return new ErrorRenderer(this, "component-type");
            case _CLASS_INDEX:
                return new ErrorRenderer(this, "component-class");
            default:
                return super.getColumnRenderer(column);
        }
    }


    /**
     * @return name of the node that has the actual value
     */
    protected String getChildNodeNameForGoToDeclaration()
    {
        return "component-class";
    }

    /**
     * See super class for details.
     * This implementation forwards the event also to the panels in the detail panel.
     */
    public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode) 
    {
        // Returns true if the base panel or any hosted detail panel handled the selection. Every
        // panel is asked even after an earlier one returns true, so each can update its own
        // selection.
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
        if (_facets != null)
        {
            if (_facets.getHostedComponent() instanceof AbstractFacesConfigPanel)
            {
                if(((AbstractFacesConfigPanel)_facets.getHostedComponent()).
                        handleNodeSelectionChanged(e, firstSelectionNode))
                {
                    selected = true;
                }
            }
        }
        return selected;
    }

    /**
     * Creates a component node with placeholder type and class values.
     */
    protected Node getDummyNode()
    {
        // The placeholder component is created through the model but is never added to the
        // components list.
        oracle.jdeveloper.faces.model.component.Component c = 
          getFacesConfig().createComponent("dummyType", "dummyClass");
        return ((NodeHolder)c).getNode();
    }
    
    protected int getColumnIndex(String nodeLocalName)
    {
        // Maps an element's local name to its table column. For example, "component-class" gives
        // 1, and any other child name gives -1.
        if (nodeLocalName.equals("component-type"))
        {
            return _TYPE_INDEX;
        }
        else if (nodeLocalName.equals("component-class"))
        {
            return _CLASS_INDEX;
        }
        else 
        {
            return -1;
        }
    }

    // Inner classes

    private class ComponentsModel extends AbstractTableModel
    {      
        /**
         * Uses the shared index constants, so the titles, values and edits for a column number all
         * refer to the same field.
         */
        public String getColumnName(int column) 
        {
            switch(column)
            {
                case _TYPE_INDEX:
                    if (_type == null)
                    {
                        _type = getTranslatedString("COLUMN_TYPE");
                    }
                    return _type;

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
            oracle.jdeveloper.faces.model.component.Component comp = (oracle.jdeveloper.faces.model.component.Component)getFacesConfig().getComponents().get(row);
            switch (column)
            {
                case _TYPE_INDEX:
                    return comp.getComponentType();
                    
                case _CLASS_INDEX:
                    return comp.getComponentClass();
                    
                default:
                    return null;
            }
        }

        public int getRowCount() 
        {
            return getFacesConfig().getComponents().size();
        }

        public int getColumnCount()
        {
            // Two columns, matching _TYPE_INDEX and _CLASS_INDEX.
            return 2;
        }

        public boolean isCellEditable(int row, int column) 
        {
            return true;
        }

        public void setValueAt(Object aValue, int row, int column) 
        {
            // The editor value must be a String. It is trimmed and compared with the current
            // value, where null counts as "". For example, entering "  Foo " when the type is
            // already "Foo" returns here, and no transaction is opened.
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

            oracle.jdeveloper.faces.model.component.Component c = (oracle.jdeveloper.faces.model.component.Component)getFacesConfig().getComponents().get(row);
            // The transaction name comes from the column title, so undo shows which field was
            // edited.
            getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
            
            boolean transactionComplete = false;
            try
            {
                switch(column)
                {
                    case _TYPE_INDEX:
                        c.setComponentType((String)aValue);
                        break;

                    case _CLASS_INDEX:
                        c.setComponentClass((String)aValue);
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
     * Column positions shared by the model, the renderers and getColumnIndex.
     */
    private static final int _TYPE_INDEX = 0;
    private static final int _CLASS_INDEX = 1;
}
