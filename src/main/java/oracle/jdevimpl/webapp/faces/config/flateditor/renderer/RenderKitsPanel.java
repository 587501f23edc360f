/*
 * Shows the render kits of the faces-config model as an editable two-column table (kit ID and kit
 * class), with a nested RenderersPanel as its details pane. Selecting a kit row hands that kit to
 * the renderers panel, puts the kit's ID in the renderers header, enables adding renderers and
 * selects the first renderer if there is one. Cell edits and new kits are each wrapped in a named
 * model transaction. Model-change and node-selection events are handled here first and then passed
 * on to the nested renderers panel.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.renderer;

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
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.HeaderType;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * <code>RenderKitsPanel<code>.
 *
 * A panel to display JavaServer Faces RenderKits defined
 * within a facesconfig.xml file .
 */
public class RenderKitsPanel extends AbstractTablePanel {

  ///////////////////////////////////////////////////////////////////////////
  // Instance variables & constructor
  ///////////////////////////////////////////////////////////////////////////

  private HeaderPanel _renderers;

  /**
   * Created only in getDetailsPanel, with no kit. selectedRowChanged and
   * handleNodeSelectionChanged use this field and _renderers without null checks, so
   * getDetailsPanel must run before them.
   */
  private RenderersPanel _renderersPanel;

  /**
   * Cached translated column headings, filled on the first getColumnName call for each column.
   */
  private String _id;
  private String _class;

  /**
   * Column positions shared by the table model, getColumnRenderer and getColumnIndex; they must
   * stay within the model's column count of 2.
   */
  private static final int _ID_INDEX    = 0;
  private static final int _CLASS_INDEX = 1;

  public RenderKitsPanel(HeaderPanel headerPanel,
                         FacesConfigEditor editor) {
    super(headerPanel, new HeaderType(HeaderType.MASTER_TYPE1), editor);
  }

  @Override
  public String getHelpTopicID() {
    return "f1_sfconfig_renderkits_html";
  }

  // Overridden from AbstractTablePanel superclass.
  @Override
  protected TableModel getTableModel() {
    return new RenderKitsModel();
  }

  // Returns a panel for the Details pane for this panel.
  @Override
  protected Component getDetailsPanel() {
    // A new wrapper panel is built on each call, but the header panel and the nested
    // RenderersPanel are built only once and then reused, so their state survives a rebuild.
    JPanel panel = new JPanel(new BorderLayout(0, 0));
    panel.setOpaque(isOpaque());

    if (_renderers == null) {
      _renderers = new HeaderPanel();
      _renderers.getHeader().setText(
          getTranslatedString("HEADING_RENDERERS"));
      _renderers.getHeader().setLevel(Header.Level.SUB);

      // setup the RenderersPanel inside the header panel
      _renderersPanel = new RenderersPanel(_renderers,
                                           getFacesConfigEditor(),
                                           null);
      // Adding renderers stays disabled until a kit row is selected; selectedRowChanged turns it
      // back on.
      _renderersPanel.newActionSetEnabled(false);
      _renderers.setHostedComponent(_renderersPanel);
    }
    panel.add(BorderLayout.NORTH, _renderers);
    return panel;
  }

  // Returns the DOM Node corresponding to given row.
  @Override
  protected Node getNode(int row) {
    // Table rows map directly to positions in the model's render kit list; the table model and
    // removeRow use the same index.
    return ((NodeHolder)getFacesConfig().getRenderKits().get(row)).getNode();
  }

  // Removes the given row from FacesConfig.
  @Override
  protected void removeRow(int row) {
    getFacesConfig().getRenderKits().remove(row);
  }


  @Override
  protected NodeHolder addNewItem() {
    // The kit is created before the transaction starts, and only the list insertion runs inside
    // it. If add throws, transactionComplete stays false, so completeTransaction is told the
    // change did not finish.
    RenderKit kit = getFacesConfig().createRenderKit();
    getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_RENDERKIT"));
    boolean transactionComplete = false;
    try {
        // add it to the FacesConfig.
        getFacesConfig().getRenderKits().add(kit);
        transactionComplete = true;
    } finally {
        completeTransaction(transactionComplete, getFacesConfig());
    }
    return (NodeHolder)kit;
  }

  // Handles row selection change for this panel.
  @Override
  protected void selectedRowChanged(int row) {
    // Delegate the call to RenderersPanel
    boolean addEnabled = false;
    String selectedNodeName = null;
    // Row -1 means nothing is selected: the renderers panel loses its kit and is also told to
    // clear its own selection.
    if (row != -1) {
      RenderKit r = (RenderKit)getFacesConfig().getRenderKits().get(row);
      _renderersPanel.setRenderKit(r);
      selectedNodeName = r.getRenderKitID();
      addEnabled = true;
    }
    else {
      _renderersPanel.setRenderKit(null);
      _renderersPanel.selectedRowChanged(-1);
    }
    // When nothing is selected, selectedNodeName is null and getHeaderTitle gets no kit ID to add
    // to the heading.
    _renderers.getHeader().setText(getHeaderTitle(
        getTranslatedString("HEADING_RENDERERS"), selectedNodeName));
    _renderersPanel.newActionSetEnabled(addEnabled);
    _renderers.setHostedComponent(_renderersPanel);

    // select the first row if there is a renderer for this render kit
    if (_renderersPanel.getRenderKit() != null &&
        (_renderersPanel.getRenderKit().getRenderers().size() > 0))
      _renderersPanel.selectedRowChanged(0);
    // Runs after the optional selection of the first renderer, so the nested table is sized for
    // the newly shown kit.
    _renderersPanel.setTableSize();
  }

  // Handles model events for this panel.
  protected void handleFacesConfigChanged(FacesConfigEvent e) {
    // Adding or removing a kit, or a change to the whole config, rebuilds the table structure; a
    // change inside one kit only refreshes the cell data. Other change types cause no refresh
    // here.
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
    // Because the renderers panel is nested, it will
    // not be informed about this event otherwise, so forward the event.
    if (_renderersPanel != null) {
      _renderersPanel.facesConfigChanged(e);
    }
  }

  // Handles node selection change for this panel.
  public boolean handleNodeSelectionChanged(XmlModelEvent e,
                                            Node node) {
    boolean selected = false;
    // Both this table and the hosted renderers panel always get the event, with no short-circuit.
    // The result is true if either one handled it.
    if (super.handleNodeSelectionChanged(e, node)) {
      // table panel handled event
      selected = true;
    }

    if (_renderers.getHostedComponent() instanceof AbstractFacesConfigPanel) {
      // renderers panel handled event
      if (((AbstractFacesConfigPanel)_renderers.getHostedComponent())
        .handleNodeSelectionChanged(e, node)) {
        selected = true;
      }
    }

    return selected;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Table model
  ///////////////////////////////////////////////////////////////////////////

  protected TableCellRenderer getColumnRenderer(int column) {
    switch (column) {
      case _ID_INDEX:
        // Each column renderer is given the same element local name that getColumnIndex maps back
        // to that column.
        return new ErrorRenderer(this, "render-kit-id");
      case _CLASS_INDEX:
        return new ErrorRenderer(this, "render-kit-class");
      default:
        return super.getColumnRenderer(column);
    }
  }

  @Override
  protected Node getDummyNode() {
    // Builds a separate kit with placeholder ID and class; this method never adds it to the render
    // kit list.
    RenderKit kit = getFacesConfig().createRenderKit();
    kit.setRenderKitID("dummyId");
    kit.setRenderKitClass("dummyClass");
    return ((NodeHolder)kit).getNode();
  }

  protected int getColumnIndex(String nodeLocalName) {
    if (nodeLocalName.equals("render-kit-id")) {
      return _ID_INDEX;
    }
    else if (nodeLocalName.equals("render-kit-class")) {
      return _CLASS_INDEX;
    }
    else {
      // Any element name other than the two kit child elements maps to no column.
      return -1;
    }
  }

  // RenderKits table model.
  private class RenderKitsModel extends AbstractTableModel {

    public String getColumnName(int column) {
      switch (column) {
        case _ID_INDEX:
            if (_id == null) _id = getTranslatedString("COLUMN_ID");
            return _id;
        case _CLASS_INDEX:
            if (_class == null) _class = getTranslatedString("COLUMN_CLASS");
            return _class;
        default:
            return null;
      }
    }

    public Object getValueAt(int row, int column) {
      RenderKit r = (RenderKit)getFacesConfig().getRenderKits().get(row);

      switch (column) {
          case _ID_INDEX: {
              Object o = r.getRenderKitID();
              // A missing or empty ID is shown as the translated default-kit label instead of a
              // blank cell.
              return (o == null || "".equals(o))
                  ? getTranslatedString("RENDERKIT_DEFAULT")
                  : o;
          }
          case _CLASS_INDEX: return r.getRenderKitClass();
          default:
            return null;
      }
    }

    public int getRowCount() {
      return getFacesConfig().getRenderKits().size();
    }

    public int getColumnCount() {
      return 2;
    }

    public boolean isCellEditable(int row, int column) {
      // Every cell in both columns can be edited.
      return true;
    }

    public void setValueAt(Object aValue, int row, int column) {
      // trim the value, since blanks aren't valid any way
      aValue = ((String)aValue).trim();

      // The new value is compared with the displayed value, and null becomes "". Example: if the
      // class is null and the user types two spaces, the trimmed "" equals "" and nothing is
      // written. For an empty ID, the compared value is the default-kit label, so entering ""
      // still counts as a change.
      Object originalValue = getValueAt(row, column);
      if (originalValue == null) originalValue = "";

      if (aValue.equals(originalValue)) {
        return;
      }

      RenderKit kit =
        (RenderKit)getFacesConfig().getRenderKits().get(row);

      // The transaction is named after the column heading, so the ID and class edits get different
      // names.
      getFacesConfig().startTransaction(
          getTransactionName(getColumnName(column)));
      boolean transactionComplete = false;
      try {
        switch (column) {
          case _ID_INDEX:
            kit.setRenderKitID((String)aValue);
            break;
          case _CLASS_INDEX:
            kit.setRenderKitClass((String)aValue);
            break;
        }
        transactionComplete = true;
      } finally {
        completeTransaction(transactionComplete, getFacesConfig());
      }
    }
  }

}
