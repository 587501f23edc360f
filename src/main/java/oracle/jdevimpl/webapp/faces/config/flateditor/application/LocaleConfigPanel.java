/*
 * Edits the locale-config of one faces-config application: a one-column table lists the supported
 * locales, and a header text field holds the default locale. setApplication writes into the
 * default-locale field, so getHeaderPanel must already have built it. setApplication picks the
 * application's first locale-config, or creates an unattached one when the application is mutable
 * and has none. Each edit runs in a named faces-config transaction. The first supported locale
 * added, or the first non-empty default locale, attaches a pending config to the application and a
 * new application to the faces-config, so neither is added until it holds data. Application-level
 * and whole-config change events refresh the table, and every event rechecks the add button.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.application;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class LocaleConfigPanel extends AbstractTablePanel
{
    // column keys
    private final static int _KEY_SUPPORTED     = 0;
    
    // table columns
    private String           _supported;

    // header
    private JTextField       _defaultLocale;
    
    /**
     * True while _config was created by setApplication but not yet added to _application's
     * locale-config list.
     */
    private boolean          _new;
    /**
     * Set by the caller of setApplication; true while _application has not yet been added to the
     * faces-config.
     */
    private boolean          _newApplication;
    private Application      _application;
    /**
     * Stays null when the application is immutable and has no locale-config.
     */
    private LocaleConfig     _config;
    
    // constructor
    public LocaleConfigPanel(HeaderPanel hp, FacesConfigEditor editor)
    {
        super(hp, new HeaderType(HeaderType.DETAIL_TYPE2), editor);
    }
  
    
    // accessors
    protected Application  getApplication()  {return _application;}
    protected LocaleConfig getLocaleConfig() {return _config;}
    
    
    // overridden AbstractTablePanel hooks
    protected Node getParentNode()
    {
        // Assumes the application model object also implements NodeHolder.
        return ((NodeHolder)getApplication()).getNode();
    }
    
    public boolean handleNodeSelectionChanged(XmlModelEvent e, Node node)
    {
        // Returns the base handler's answer; this panel adds no selection handling of its own.
        if (super.handleNodeSelectionChanged(e, node)) return true;
        
        return false;
    }
    
    protected TableModel getTableModel()
    {
        // The model reads through getLocaleConfig on each call, so it follows whatever config
        // setApplication installs later.
        return new Model();
    }

    protected Component getHeaderPanel()
    {
        Container container = UIUtils.createLabelFieldContainer();
        ((JComponent)container).setOpaque(FacesConfigEditor.isOpaque());
        
        Listener listener = new Listener();
        
        // default locale field
        String dl = getTranslatedString("LABEL_DEFAULT_LOCALE");
        // The translated label carries a mnemonic marker, which is stripped from the text and
        // turned into the label's displayed mnemonic.
        JLabel label = new JLabel(StringUtils.stripMnemonic(dl));
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(dl));
        JTextField field = new ModelessEditorTextField();
        // Changes to the field's "text" property reach the Listener, which writes them into the
        // default locale.
        field.addPropertyChangeListener("text", listener);
        label.setLabelFor(field);
        // The field is read-only when the faces-config cannot be changed.
        field.setEditable(getFacesConfig().isMutable());
        container.add(label);
        container.add(field);
        _defaultLocale = field;
        
        return container;
    }

    protected Node getNode(int row)
    {
        // Table rows map one to one onto positions in the supported-locales list.
        return ((NodeHolder)(_config.getSupportedLocales().get(row))).getNode();
    }
    
    protected void removeRow(int row)
    {
        _config.getSupportedLocales().remove(row);
    }
      
    protected NodeHolder addNewItem()
    {
        // The new locale starts with an empty value, which the user then types into the new row.
        Locale l = _config.createLocale("");
        if (l != null)
        {
            getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_LOCALE"));
            boolean transactionComplete = false;
            try
            {
                getLocaleConfig().getSupportedLocales().add(l);
                // Attach order is locale into config, config into application, then application
                // into faces-config, all inside the same transaction.
                if (_new)
                {
                    _application.getLocaleConfigs().add(getLocaleConfig());
                    _new = false;
                }
                if (_newApplication)
                {
                    getFacesConfig().getApplications().add(_application);
                    _newApplication = false;
                }
                transactionComplete = true;
            }
            finally
            {
                // The flag is still false if an exception left the try block early, so
                // completeTransaction learns that the edit did not finish.
                completeTransaction(transactionComplete, getFacesConfig());
            }
        }
        // The appended locale is last in the list, so this selects the new row.
        selectRow(getLocaleConfig().getSupportedLocales().size()-1);
        
        return (NodeHolder)l;
    }
    
    protected void selectedRowChanged(int row)
    {
    }
    
    /**
     * Only application-level and whole-config changes reload table data; the add button state is
     * rechecked for every event.
     */
    protected void handleFacesConfigChanged(FacesConfigEvent e)
    {
        switch (e.getChangeType())
        {
            case FacesConfigEvent.APPLICATION_ADDED:
            case FacesConfigEvent.APPLICATION_REMOVED:
            case FacesConfigEvent.APPLICATION_CHANGED:
            case FacesConfigEvent.FACES_CONFIG_CHANGED:
                tableDataChanged();
                break;
        }
        enableDisableAdd();
    }
    
    protected TableCellRenderer getColumnRenderer(int col)
    {
        switch (col)
        {
            case _KEY_SUPPORTED:
                // Problems are looked up for the supported-locale element in this column.
                return new ErrorRenderer(this, "supported-locale");
            default:
                return super.getColumnRenderer(col);
        }
    }
    
    /**
     * Builds a fresh application and locale-config with a "dummyLocale" default, none of them
     * added to the faces-config here, and returns the config's node.
     */
    protected Node getDummyNode()
    {
        Application ap = getFacesConfig().createApplication();
        LocaleConfig lc = ap.createLocaleConfig();
        Locale l = lc.createLocale("dummyLocale");
        lc.setDefaultLocale(l);
        
        return ((NodeHolder)lc).getNode();
    }

    protected int getColumnIndex(String localName)
    {
        // Both supported-locale and default-locale map to column 0, the only column; any other
        // name gives -1.
        if (localName.equals("supported-locale"))
            return _KEY_SUPPORTED;
        else if (localName.equals("default-locale"))
            return _KEY_SUPPORTED;
        else
            return -1;
    }
    
    // package methods
    void setApplication(Application application, boolean newApplication)
    {
        // All per-application state is reset first, so nothing left from the previous application
        // carries over.
        _newApplication = newApplication;
        _config         = null;
        _new            = false;
        _application = application;
        
        // Only the first locale-config is edited; any further ones are ignored.
        if (_application.getLocaleConfigs().size() > 0)
            _config = (LocaleConfig)_application.getLocaleConfigs().get(0);
        
        if (_config == null)
        {
            // An immutable application without a config leaves _config null, so the table shows
            // zero rows and the default-locale listener does nothing.
            _config = _application.isMutable() ?  _application.createLocaleConfig() :
                                               null;
            _new    = true;
        }
        
        // The field shows the existing default locale or is cleared.
        if (_config != null && _config.getDefaultLocale() != null)
            _defaultLocale.setText(_config.getDefaultLocale().getLocale());
        else
            _defaultLocale.setText(null);
        
        tableStructureChanged();
    }
    
    // Table model
    private class Model extends AbstractTableModel
    {
        public String getColumnName(int col)
        {
            String colName = null;
            switch (col)
            {
                case _KEY_SUPPORTED:
                    // The translated column name is looked up once and cached in _supported.
                    if (_supported == null)
                        _supported = getTranslatedString("COLUMN_SUPPORTED");
                    colName = _supported;
                    break;
            }
            return colName;
        }
        
        public Object getValueAt(int row, int col)
        {
            Object o = null;
            // The row's locale is fetched before the column switch, so a bad row index fails even
            // for unknown columns.
            Locale l = (Locale)getLocaleConfig().getSupportedLocales().get(row);

            switch (col)
            {
                case _KEY_SUPPORTED:
                    o = l.getLocale();
                    break;
            }
            return o;
        }
        
        public int getRowCount()
        {
            // With no locale-config the table is empty instead of failing.
            return (getLocaleConfig() == null) ? 0 :
                    getLocaleConfig().getSupportedLocales().size();
        }
        
        public int getColumnCount()
        {
            return 1;
        }
        
        public boolean isCellEditable(int row, int col)
        {
            return true;
        }
        
        public void setValueAt(Object aValue, int row, int col)
        {
            // Input is trimmed and compared with the current value, with null treated as ""; for
            // example "  en " against "en" returns early and opens no transaction.
            aValue = ((String)aValue).trim();
            Object originalValue = getValueAt(row, col);
            if (originalValue == null) originalValue = "";
            if (aValue.equals(originalValue)) return;
            
            Locale l = (Locale)getLocaleConfig().getSupportedLocales().get(row);
            // The transaction is named after the edited column.
            getFacesConfig().startTransaction(getTransactionName(getColumnName(col)));
            boolean transactionComplete = false;
            try
            {
                switch (col)
                {
                    case _KEY_SUPPORTED:
                        l.setLocale((String)aValue);
                        break;
                }
                transactionComplete = true;
            }
            finally
            {
                completeTransaction(transactionComplete, getFacesConfig());
            }
            // The edited row is selected again once the transaction completes.
            selectRow(row);
        }
    };
    
    // property change listener---for the header fields
    private class Listener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            Object source = e.getSource();
            
            // Events from other sources, and events when no config exists, are ignored.
            if (source == _defaultLocale && getLocaleConfig() != null)
            {
                getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_DEFAULT_LOCALE"));
                boolean transactionComplete = false;
                try
                {
                    // A null or empty value clears the default locale and does not attach any
                    // pending config or application.
                    String newValue = e.getNewValue() == null ? "" : e.getNewValue().toString();
                    
                    if ("".equals(newValue))
                    {
                        getLocaleConfig().setDefaultLocale(null);
                    }
                    else
                    {
                        // Each change builds a new Locale object and sets it as the default.
                        Locale l = getLocaleConfig().createLocale(newValue);
                       
                       getLocaleConfig().setDefaultLocale(l);
                        // Attachment mirrors addNewItem: a pending config goes into the
                        // application, and a new application goes into the faces-config, once
                        // each.
                        if (_new)
                        {
                            getApplication().getLocaleConfigs().add(getLocaleConfig());
                            _new = false;
                        }
                        if (_newApplication)
                        {
                            getFacesConfig().getApplications().add(_application);
                            _newApplication = false;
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
    }
}
