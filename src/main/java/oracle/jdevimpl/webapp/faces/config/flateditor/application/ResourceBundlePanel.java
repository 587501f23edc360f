/*
 * Shows the resource bundles of one faces-config application as an editable two-column table of
 * base name and variable name, built on the generic table behaviour of AbstractTablePanel.
 * setApplication must be called first. It stores the application, records whether it is not yet
 * part of the faces config, and rebuilds the table. Adding a row and editing a cell each run
 * inside a faces-config transaction. An application marked new is attached to the faces config
 * only when its first bundle is added. Column positions, renderers and getColumnIndex all tie
 * columns to the base-name and var child elements.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.application;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * UI Panel that allows users to manipulate resource bundle base names and
 * variable names
 */
public class ResourceBundlePanel extends AbstractTablePanel
{

  public ResourceBundlePanel(HeaderPanel hp, FacesConfigEditor fce)
  {
    super(hp, new HeaderType(HeaderType.DETAIL_TYPE1), fce);
    _fce = fce;
  }

  protected Application getApplication()
  {
    return _application;
  }

  protected ResourceBundle getResourceBundle()
  {
    return _resourceBundle;
  }

  /**
   * Casts the application model object to NodeHolder to reach its DOM element, so setApplication
   * must have supplied an application first.
   */
  protected Node getParentNode()
  {
    return ((NodeHolder) getApplication()).getNode();
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e, Node firstSelectionNode)
  {
    // Adds no selection handling of its own and returns whatever the superclass reports.
    if (super.handleNodeSelectionChanged(e, firstSelectionNode))
      return true;

    return false;
  }

  protected Component getDetailsPanel()
  {
    return null;
  }

  protected TableModel getTableModel()
  {
    return new Model();
  }

  /**
   * Row numbers index the application's resource bundle list directly, in the same order the table
   * model reads it.
   */
  protected Node getNode(int row)
  {
    return ((NodeHolder) getApplication().getResourceBundles().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    getApplication().getResourceBundles().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // The bundle starts with an empty base name and var and is created before the transaction
    // begins; only adding it to the list happens inside the transaction.
    ResourceBundle rb = _application.createResourceBundle("", "");
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_RESOURCE_BUNDLE"));
   
    // The flag turns true only after every change has run, so the finally block tells
    // completeTransaction whether the work finished even when an exception escapes.
    boolean transactionComplete = false;
    try
    {
      getApplication().getResourceBundles().add(rb);
      // Clearing the flag after the first add keeps later additions from attaching the same
      // application to the faces config again.
      if (_newApplication)
      {
        getFacesConfig().getApplications().add(getApplication());
        // Only add the application if a new resource bundle has been added
        _newApplication = false;
      }
      transactionComplete = true;
    }
    finally
    {
      completeTransaction(transactionComplete, getFacesConfig());
    }
    
    return (NodeHolder) rb;
  }

  protected void selectedRowChanged(int row)
  {
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
    // Any faces-config change just calls enableDisableAdd; no table refresh is triggered here.
    enableDisableAdd();
  }

  protected TableCellRenderer getColumnRenderer(int column)
  {
    switch (column)
    {
      // These element names match the ones getColumnIndex maps, tying each renderer to the child
      // element shown in its column.
      case _BASENAME_INDEX:
        return new ErrorRenderer(this,"base-name");
      case _VARNAME_INDEX:
        return new ErrorRenderer(this,"var");
    }
    
    return super.getColumnRenderer(column);
  }  

  protected Node getDummyNode()
  {
    // Builds a throwaway application and bundle with placeholder values and returns only the
    // bundle's DOM node; the application is not added to the faces config here.
    Application app = getFacesConfig().createApplication();
    ResourceBundle rb = app.createResourceBundle("dummyVarName", "dummyBaseNameClass");
    return ((NodeHolder)rb).getNode();
  }
  
  protected int getColumnIndex(String nodeLocalName)
  {
    // Maps a child element's local name to its column and returns -1 for any other name.
    if (nodeLocalName.equals("base-name"))
      return _BASENAME_INDEX;
    if (nodeLocalName.equals("var"))
      return _VARNAME_INDEX;

    return -1;
  }

  void setApplication(Application application, boolean newApplication)
  {
    // _resourceBundle is reset and then set to the first bundle, so it stays null for an
    // application with no bundles; tableStructureChanged then rebuilds the table for the new list.
    _newApplication = newApplication;
    _resourceBundle = null;
    _application = application;
    if (_application.getResourceBundles().size() > 0)
    {
      _resourceBundle = (ResourceBundle) _application.getResourceBundles().get(0);
    }

    tableStructureChanged();
  }

  private class Model extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _BASENAME_INDEX:
          // Each column title is looked up on first use and then cached for the life of the panel.
          if (_columnTitleBaseName == null)
            _columnTitleBaseName = getTranslatedString("COLUMN_BASENAME");
          return _columnTitleBaseName;
        case _VARNAME_INDEX:
          if (_columnTitleVarName == null)
            _columnTitleVarName = getTranslatedString("COLUMN_VARNAME");
          return _columnTitleVarName;
      }
      return null;
    }

    public Object getValueAt(int row, int column)
    {
      ResourceBundle rb = (ResourceBundle) _application.getResourceBundles().get(row);
      switch (column)
      {
        case _BASENAME_INDEX:
          return rb.getBaseNameClass();
        case _VARNAME_INDEX:
          return rb.getVarName();
      }
      return null;
    }

    public int getRowCount()
    {
      // With no application set the table is empty, while getValueAt and setValueAt assume a valid
      // row of a set application.
      return _application == null ? 0 : _application.getResourceBundles().size();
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
      // No need to do anything if string value has not changed.
      aValue = ((String) aValue).trim();
      Object originalValue = getValueAt(row, column);
      // A missing value counts as an empty string, so typing only spaces into an empty cell
      // returns here without a transaction. Example: a stored "msgs" and a typed " msgs " trim to
      // equal strings, so nothing is written.
      if (originalValue == null)
        originalValue = "";
      if (aValue.equals(originalValue))
        return;

      ResourceBundle rb = (ResourceBundle) _application.getResourceBundles().get(row);
      getFacesConfig().startTransaction(getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try
      {
        switch (column)
        {
          case _BASENAME_INDEX:
            rb.setBaseNameClass((String) aValue);
            break;

          case _VARNAME_INDEX:
            rb.setVarName((String) aValue);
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
   * True while the current application still has to be added to the faces config; set by
   * setApplication and cleared by the first addNewItem.
   */
  private boolean _newApplication;
  private Application _application;
  private ResourceBundle _resourceBundle;
  private FacesConfigEditor _fce;
  private String _columnTitleBaseName;
  private String _columnTitleVarName;
  /**
   * Column positions shared by the table model, the renderers and getColumnIndex.
   */
  private static final int _BASENAME_INDEX = 0;
  private static final int _VARNAME_INDEX = 1;
}
