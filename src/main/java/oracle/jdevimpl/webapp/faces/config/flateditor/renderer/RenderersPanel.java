/*
 * Lists the renderers of one render kit as an editable table of component family, renderer type
 * and renderer class. Below the table, a nested attributes panel and, for configs whose version is
 * neither null nor 1.0, a nested facets panel show details. The enclosing RenderKitsPanel supplies
 * the kit through setRenderKit; with no kit the table has no rows and the details are cleared.
 * Selecting a row passes the renderer to both nested panels and adds its component family to their
 * headers. Cell edits and new renderers each run inside a named model transaction, and model and
 * node-selection events are passed on to the nested panels.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.renderer;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.flateditor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RendererImpl;

import org.w3c.dom.Node;

/**
 * <code>RenderersPanel<code>.
 *
 * A panel to display JavaServer Faces Renderers defined
 * within a facesconfig.xml file .
 */
public class RenderersPanel extends AbstractTablePanel {

  ///////////////////////////////////////////////////////////////////////////
  // Instance variables & constructor
  ///////////////////////////////////////////////////////////////////////////

  private HeaderPanel _attributes;

  /**
   * _facets and _facetsPanel stay null unless getDetailsPanel created them for a version other
   * than null or 1.0, so each use of the facets panel first checks for null.
   */
  private HeaderPanel _facets;

  private AttributesPanel _attributesPanel;

  private FacetsPanel _facetsPanel;

  /**
   * Cached translated column headings, each filled on its first getColumnName call.
   */
  private String _family;
  private String _type;
  private String _class;

  /**
   * Column positions shared by the model (3 columns), getColumnRenderer and getColumnIndex.
   */
  private static final int _FAMILY_INDEX = 0;
  private static final int _TYPE_INDEX   = 1;
  private static final int _CLASS_INDEX  = 2;

  // The render kit for which the renderers are displayed.
  private RenderKit _kit;

  public RenderersPanel(HeaderPanel headerPanel,
                        FacesConfigEditor editor,
                        RenderKit kit) {
    super(headerPanel, new HeaderType(HeaderType.DETAIL_TYPE1), editor);
    // The kit may be null, as RenderKitsPanel passes; setRenderKit then clears the selection.
    setRenderKit(kit);
  }

  // Sets the RenderKit to be displayed in this panel.
  public void setRenderKit(RenderKit kit) {
    // The table data is refreshed only when the kit actually changes. The null check below runs
    // every time, so a null kit always clears the selection, even if it was already null.
    if (_kit != kit) {
      _kit = kit;
      tableDataChanged();
    }
    if (_kit == null) {
      selectedRowChanged(-1);
    }
  }

  // Returns the RenderKit displayed by this panel.
  public RenderKit getRenderKit() { return _kit; }

  // No. of rows in the header panel for renderers in the RenderKits panel.
  // Used to control differential pane resizing.
  @Override
  protected int getVisibleRowCount() {
    // A fixed height of 8 rows for the nested table inside the render kits details pane.
    return 8;
  }

  // Overridden from AbstractTablePanel superclass.
  @Override
  protected TableModel getTableModel() {
    return new RenderersModel();
  }

  // Returns a panel for the Details pane for this panel.
  @Override
  protected Component getDetailsPanel() {
    // The vertical flow layout stacks the attributes section above the optional facets section.
    JPanel panel = new JPanel(new VerticalFlowLayout());
    panel.setOpaque(isOpaque());

    if (_attributes == null) {
      _attributes = new HeaderPanel();
      _attributes.getHeader().setText(
          getTranslatedString("HEADING_ATTRIBUTES"));
      _attributes.getHeader().setLevel(Header.Level.SUBSUB);

      // setup the AttributesPanel inside the header panel
      _attributesPanel = new AttributesPanel(_attributes,
                                             getFacesConfigEditor(),
                                             null);
      _attributesPanel.newActionSetEnabled(false);
      _attributes.setHostedComponent(_attributesPanel);
    }
    panel.add(_attributes);

    // Facets are added only when the config has a version and that version is not the 1.0 constant
    // (compared by reference). A null version is treated the same as 1.0.
    if (!((getFacesConfig().getVersion() == null)
       ||(getFacesConfig().getVersion() == FacesConfig.VERSION_1_0))) {
      if (_facets == null) {
        _facets = new HeaderPanel();
        _facets.getHeader().setText(
          getTranslatedString("HEADING_FACETS"));
        _facets.getHeader().setLevel(Header.Level.SUBSUB);

        // setup the FacetsPanel inside the header panel
        _facetsPanel = new FacetsPanel(_facets, getFacesConfigEditor(),null);
        _facetsPanel.newActionSetEnabled(false);
        _facets.setHostedComponent(_facetsPanel);
      }
      panel.add(_facets);
    }
    return panel;
  }

  // Returns the DOM Node corresponding to given row.
  @Override
  protected Node getNode(int row) {
    // getNode, removeRow and addNewItem all act on the current kit's renderer list, so they
    // require a kit to be set.
    return ((NodeHolder)getRenderKit().getRenderers().get(row)).getNode();
  }

  // Removes the given row from FacesConfig.
  @Override
  protected void removeRow(int row) {
    getRenderKit().getRenderers().remove(row);
  }
  
  
  @Override
  protected NodeHolder addNewItem() {
    // The new renderer starts with empty family, type and class. It is created outside the
    // transaction, and only the list insertion runs inside it.
    Renderer r = getRenderKit().createRenderer("", "","");
    getFacesConfig().startTransaction(
        getTranslatedString("TRANS_ADD_RENDERER"));
    boolean transactionComplete = false;
    try {
        // add it to the FacesConfig.
        getRenderKit().getRenderers().add(r);
        transactionComplete = true;
    } finally {
        completeTransaction(transactionComplete, getFacesConfig());
    }
    return (NodeHolder)r;
  }

  // Handles row selection change for this panel.
  @Override
  protected void selectedRowChanged(int row) {
    boolean addEnabled = false;
    String selectedNodeName = null;
    // The selected renderer is cast to RendererImpl and passed as the holder to the attributes
    // panel and, if it exists, the facets panel. Row -1 passes null to both.
    if (row != -1) {
      RendererImpl r = (RendererImpl)getRenderKit().getRenderers().get(row);
      _attributesPanel.setAttributeHolder(r);
      if (_facets != null) _facetsPanel.setFacetHolder(r);
      // The nested headers show the renderer's component family, not its type or class.
      selectedNodeName = r.getComponentFamily();
      addEnabled = true;
    }
    else {
      _attributesPanel.setAttributeHolder(null);
      if (_facets != null) _facetsPanel.setFacetHolder(null);
    }
    _attributes.getHeader().setText(getHeaderTitle(
        getTranslatedString("HEADING_ATTRIBUTES"), selectedNodeName));
    _attributesPanel.newActionSetEnabled(addEnabled);
    _attributes.setHostedComponent(_attributesPanel);
    _attributesPanel.setTableSize();
    // setParentPanel(this) is repeated on every selection change, linking each nested panel back
    // to this panel.
    _attributesPanel.setParentPanel(this);

    if (_facets != null) {
      _facets.getHeader().setText(getHeaderTitle(
              getTranslatedString("HEADING_FACETS"), selectedNodeName));
      _facetsPanel.newActionSetEnabled(addEnabled);
      _facets.setHostedComponent(_facetsPanel);
      _facetsPanel.setTableSize();
      _facetsPanel.setParentPanel(this);
    }
  }

  // Handles model events for this panel.
  @Override
  protected void handleFacesConfigChanged(FacesConfigEvent e) {
    // Reacts to the same render-kit change types as RenderKitsPanel. Other types cause no table
    // refresh here but are still passed to the nested panels below.
    switch (e.getChangeType()) {
      case FacesConfigEvent.RENDERKIT_ADDED:
      case FacesConfigEvent.RENDERKIT_REMOVED:
      case FacesConfigEvent.FACES_CONFIG_CHANGED:
        tableStructureChanged();
        break;
      case FacesConfigEvent.RENDERKIT_CHANGED:
        tableDataChanged();
        break;
    }
    // Because the attributes and facets panels are nested, 
    // they will not be informed about this event otherwise, so forward the 
    // event.
    if (_attributesPanel != null) {
      _attributesPanel.handleFacesConfigChanged(e);
    }
    if (_facetsPanel != null) {
      _facetsPanel.handleFacesConfigChanged(e);
    }
  }

  // Handles node selection change for this panel.
  @Override
  public boolean handleNodeSelectionChanged(XmlModelEvent e,
                                  Node node) {
    // This table, the attributes panel and, when present, the facets panel are each asked in turn;
    // the result is true if any of them handled the node.
    boolean selected = false;
    if (super.handleNodeSelectionChanged(e, node)) {
      // table panel handled event
      selected = true;
    }

    if (_attributes.getHostedComponent() instanceof AbstractFacesConfigPanel) {
      // attributes panel handled event
      if (((AbstractFacesConfigPanel)_attributes.getHostedComponent())
            .handleNodeSelectionChanged(e, node)) {
        selected = true;
      }
    }

    if (_facets != null && _facets.getHostedComponent() instanceof AbstractFacesConfigPanel) {
      // facets panel handled event
      if (((AbstractFacesConfigPanel)_facets.getHostedComponent())
            .handleNodeSelectionChanged(e, node)) {
        selected = true;
      }
    }

    return selected;
  }

  @Override
  protected String getChildNodeNameForGoToDeclaration() {
    // The renderer-class child element is the one used for go-to-declaration.
    return "renderer-class";
  }

  ///////////////////////////////////////////////////////////////////////////
  // Table model
  ///////////////////////////////////////////////////////////////////////////

  @Override
  protected TableCellRenderer getColumnRenderer(int column) {
    switch (column) {
      case _FAMILY_INDEX:
        return new ErrorRenderer(this, "component-family");
      case _TYPE_INDEX:
        return new ErrorRenderer(this, "renderer-type");
      case _CLASS_INDEX:
        return new ErrorRenderer(this, "renderer-class");
      default:
        return super.getColumnRenderer(column);
    }
  }

  @Override
  protected Node getDummyNode() {
    // The placeholder renderer is built inside a new render kit, so the displayed kit is not
    // changed.
    Renderer r = getFacesConfig().createRenderKit().createRenderer("dummyComponentFamily", "dummyRenderType", "dummyRendererClass");
    return ((NodeHolder)r).getNode();
  }

  @Override
  protected int getColumnIndex(String nodeLocalName) {
    if (nodeLocalName.equals("component-family")) {
        return _FAMILY_INDEX;
    }
    else if (nodeLocalName.equals("renderer-type")) {
        return _TYPE_INDEX;
    }
    else if (nodeLocalName.equals("renderer-class")) {
        return _CLASS_INDEX;
    }
    else {
        return -1;
    }
  }

  // Renderers table model.
  private class RenderersModel extends AbstractTableModel {

    public String getColumnName(int column) {
      switch (column) {
          case _FAMILY_INDEX:
              if (_family == null) _family =
                  getTranslatedString("COLUMN_FAMILY");
              return _family;
          case _TYPE_INDEX:
              if (_type == null) _type =
                  getTranslatedString("COLUMN_TYPE");
              return _type;
          case _CLASS_INDEX:
              if (_class == null) _class =
                  getTranslatedString("COLUMN_CLASS");
              return _class;
          default:
              return null;
      }
    }

    public Object getValueAt(int row, int column) {
      Renderer r =
          (Renderer)getRenderKit().getRenderers().get(row);

      switch (column) {
          case _FAMILY_INDEX: return r.getComponentFamily();
          case _TYPE_INDEX: return r.getRendererType();
          case _CLASS_INDEX: return r.getRendererClass();
          default:
            return null;
      }
    }

    public int getRowCount() {
      // With no kit set, the row count is 0, so the table is empty until a kit is chosen.
      return (getRenderKit() == null) ?
        0 : getRenderKit().getRenderers().size();
    }

    public int getColumnCount() {
      return 3;
    }

    public boolean isCellEditable(int row, int column) {
      return true;
    }

    public void setValueAt(Object aValue, int row, int column) {
      // sensibility check
      aValue = ((String)aValue).trim();
      
      // A null value counts as "". Example: if the type is null and the user types "  ", the
      // trimmed "" matches and the method returns without starting a transaction.
      Object originalValue = getValueAt(row, column);
      if (originalValue == null) originalValue = "";
      
      // if no change, bail
      if (aValue.equals(originalValue)) {
        return;
      }

      Renderer r =
        (Renderer)getRenderKit().getRenderers().get(row);

      getFacesConfig().startTransaction(
          getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try {
        switch (column) {
          case _FAMILY_INDEX:
            r.setComponentFamily((String)aValue);
            break;
          case _TYPE_INDEX:
            // The type column is written through setRenderType, while getValueAt reads
            // getRendererType.
            r.setRenderType((String)aValue);
            break;
          case _CLASS_INDEX:
            r.setRendererClass((String)aValue);
            break;
        }
        transactionComplete = true;
      } finally {
          completeTransaction(transactionComplete, getFacesConfig());
      }
    }
  }

    /**
     * Used to select a renderer given a node
     * @param nodeHolder the NodeHolder of the renderer to be selected
     */ 
    @Override
    public void selectRow(NodeHolder nodeHolder) {
        // Searches the current kit's renderers for the given holder; this uses _kit directly, so a
        // kit must be set.
        selectRow(nodeHolder, _kit.getRenderers().iterator());
    }
}
