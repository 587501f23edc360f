package oracle.jdevimpl.webapp.faces.config.flateditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.StandardXmlVisualEditor;
import oracle.bali.xml.gui.jdev.XmlController;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.TransactionOptions;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.plaf.FlatTabbedPaneUI;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.xml.controls.HelpToolButton;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.flateditor.application.ApplicationPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.component.ComponentsPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.converter.ConvertersPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.factory.FactoryPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.lifeCycle.LifeCyclePanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.managedBean.ManagedBeansPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.navigation.NavigationRulesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.referencedBean.ReferencedBeansPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.renderer.RenderKitsPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.validator.ValidatorsPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Flat editor that displays the content of faces config.
 * There are tabs for ManagedBeans, etc
 * 
 */
public class FacesConfigEditor extends StandardXmlVisualEditor {

    /**
     * Usage identifying the faces config editor.
     */
    static final public XmlUsage FACES_CONFIG_EDITOR_USAGE = new XmlUsage("Faces Config Editor");

    /**
     * Runs once when the class loads, so the controller is registered once for the shared editor
     * context menu.
     */
    static
    {
      XmlController.registerXmlController(new FacesConfigController(),
                                          EditorManager.getEditorManager().getContextMenu());
    }


    /** Index of the Manged Bean panel within the _details array */
    public static final int INDEX_MANAGED_BEANS = 0;

    /** Index of the Navigation Rules panel within the _details array */
    public static final int INDEX_NAVIGATION_RULES = 1;


    /** Index of the Validators panel within the _details array */
    public static final int INDEX_VALIDATORS = 2;

    /** Index of the Converters panel within the _details array */
    public static final int INDEX_CONVERTERS = 3;

    /** Index of the Application panel within the _details array */
    public static final int INDEX_APPLICATION = 4;

    /** Index of the Referenced Beans panel within the _details array */
    public static final int INDEX_REFERENCED_BEANS = 5;

    /** Index of the RenderKits panel within the _details array */
    public static final int INDEX_RENDER_KITS = 6;

    /** Index of the Life Cycle panel within the _details array */
    public static final int INDEX_LIFE_CYCLE = 7;

    /** Index of the Factory panel within the _details array */
    public static final int INDEX_FACTORY = 8;

    /** Index of the Components panel within the _details array */
    public static final int INDEX_COMPONENTS = 9;

    /**
     * Panels that display information for the various
     * classes that are supported.
     */
    private AbstractFacesConfigPanel _details[];

    private Listener _listener = new Listener();
    private JDevXmlContext _context;
    private FacesConfig _facesConfig;
    private FacesConfigPanel _gui = new FacesConfigPanel();

    private Toolbar _toolbar;
    private JTabbedPane _tabbedPane;

    /**
     * Returns the help topic for the selected tab. With no tabs, which happens before a context is
     * set or when the config is not valid, the selected index is -1 and the overview topic is
     * used.
     */
    private String getHelpTopicID()
    {
        // Get the correct page to display in the help dialog
        // depending on what tab is selected.
        String defaultHelpTopicID = "f1_sfconfig_main_html"; // Overview
        int index = _tabbedPane.getSelectedIndex();
        if (index == -1)
        {
            return defaultHelpTopicID;
        }

        // Tab index equals panel index because addTabPages adds the tabs in INDEX_ order.
        String topicID = _getPanel(index).getHelpTopicID();
        if (topicID == null)
        {
            return defaultHelpTopicID;
        }
        return topicID;
    }

    public HelpInfo getHelpInfo() {

        // Return the help info to display in help dialog
        return new HelpInfo(getHelpTopicID());
    }

    /**
     * Returns false so that this component is not opaque.
     */
    public static boolean isOpaque() {
        return false;
    }

    /**
     * Returned the translated version of the facesconfig node text
     */
    public static String getTranslatedString(String key)
    {
        return FacesConfigAddin.getTranslatedString(key);
    }

    public FacesConfigEditor() {
        super(FACES_CONFIG_EDITOR_USAGE);
    }

    /**
     * Returns the faces config (model R/W impl)
     */
    public FacesConfig getFacesConfig()
    {
        return _facesConfig;
    }

    /**
     * Returns the current project.
     */
    public Project getProject() {
        return getJDevXmlContext().getProject();
    }

    /**
     * Returns the current XML context.
     */
    public JDevXmlContext getJDevXmlContext()
    {
        return _context;
    }

    public Component getGUI() {
        return _gui;
    }

    /**
     * Shows the editor context menu with the given components added at weight 0.0.
     */
    public void showContextMenu(MouseEvent e, List list)
    {
      ContextMenu menu = getContextMenu();
      if (menu != null)
      {
        ContextMenuListener listener = new ContextMenuListener()
        {
            public void menuWillShow(ContextMenu menu)
            {
                for (int i = 0; i<list.size(); i++)
                {
                    menu.add((Component)list.get(i), 0.0F);
                }
            }

            public void menuWillHide(ContextMenu menu) { }

            public boolean handleDefaultAction(Context context)
            {
                return false;
            }
        };

        // The listener is attached only around this show, so menus shown later do not get these
        // items.
        menu.addContextMenuListener(listener);
        menu.show(getContext(e));
        menu.removeContextMenuListener(listener);
      }
    }

    /**
     * Only the read/write implementation can be valid; any other FacesConfig, or none, counts as
     * invalid and leaves the editor without tabs.
     */
    public boolean isFacesConfigValid()
    {
        FacesConfig facesConfig = getFacesConfig();
        if(facesConfig instanceof ReadWriteFacesConfigImpl)
        {
            if(!((ReadWriteFacesConfigImpl) facesConfig).isNodeValid())
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * This method is called when the editor is notified that the XML context, which controls
     * the XML document shown by this editor, is changing. Connect to the context's
     * model to be notified of model-changed events so that the
     * GUI can be updated. Also disconnect from a previous XML context's model.
     **/
    protected void handleXmlContextChange(JDevXmlContext oldXmlContext,
                                          JDevXmlContext newXmlContext) {
        super.handleXmlContextChange(oldXmlContext, newXmlContext);

        // Remove all exisiting displays.
        _gui.removeAll();
        _gui.removeAllTabPages();
        // Ten slots, one per INDEX_ constant (0 to 9). The panels are rebuilt lazily for the new
        // context.
        _details = new AbstractFacesConfigPanel[10];

        // unregister from old context
        if (_facesConfig != null) {
            _facesConfig.removeFacesConfigListener(_listener);
        }
        if (oldXmlContext != null) {
            oldXmlContext.getModel().removeModelListener(_listener);
        }

        // Reset context/facesConfig and return if there is no context.
        _context = null;
        _facesConfig = null;
        // A null context leaves the editor empty, with no listeners attached.
        if (newXmlContext == null) {
            return;
        }

        // register with new context
        _context = newXmlContext;
        XmlModel model = newXmlContext.getModel();
        model.addModelListener(_listener);

        // The context's document is assumed to be a FacesConfigNode; another node type fails this
        // cast.
        FacesConfigNode node = (FacesConfigNode)newXmlContext.getIdeDocument();
        _facesConfig = node.getFacesConfig(getProject());
        _facesConfig.addFacesConfigListener(_listener);
        // Tabs are added only for a valid config, so the tab count can be 0 while _details still
        // has ten slots.
        if(isFacesConfigValid())
        {
            _gui.addTabPages();
            //Get the model.
            model.startTransaction(new TransactionOptions("select faces-config", true));
            try
            {
                // Have the first ManagedBean or the faces config
                // tab be the default selected item.
                Selection selection = model.getSelection();
                Element element = model.getDocument().getDocumentElement();
                // The cursor goes to the start of the root element first, so a config without
                // managed beans still has a defined position.
                selection.setCursorLocation(DomPositionFactory.createDomPosition(element, 0));
                if(_facesConfig.getManagedBeans().size() > 0)
                {
                    selection.set(((NodeHolder)_facesConfig.getManagedBeans().get(0)).getNode());
                }
                // If the commit throws, the exception is swallowed and the editor still opens with
                // its tabs.
                model.commitTransaction();
            }
            catch (XmlCommitException xce)
            {
                // Unable to commit the changes.
                // Do nothing.
            }
        }
    }

    public Component getFixedTopMargin() {
        return getToolbar();
    }

    /**
     * Created once and reused; the help button opens the topic for whichever tab is selected at
     * click time.
     */
    public Toolbar getToolbar() {
        if (_toolbar != null) {
            return _toolbar;
        }
        _toolbar = new Toolbar();

        Action helpAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpSystem.getHelpSystem().goTo(getHelpTopicID());
            }
        };

        _toolbar.setLayout(new BorderLayout());
        _toolbar.add(new HelpToolButton(helpAction), BorderLayout.EAST);
        return _toolbar;
    }

    /**
     * The Listener class forwards faces config and XML model changes
     * to the panels of this editor.
     */
    private class Listener
        extends XmlModelAdapter
        implements FacesConfigListener {
        /**
         * Called when the faces config changes. It forwards the change to all
         * created panels and restores the selection.
         *
         * @param e the event describing the change
         */
        public void facesConfigChanged(final FacesConfigEvent e) {

            // Runs on the event dispatch thread. When it is deferred, the context may be cleared
            // before it runs, hence the null check.
            Runnable run = new Runnable()
            {
                public void run()
                {
                    if (getJDevXmlContext() == null)
                        return;
                    XmlModel model = getJDevXmlContext().getModel();

                    model.startTransaction("handle change");
                    try {
                        Selection selection = model.getSelection();
                        // The selected node is captured before the panels update so the selection
                        // can be restored afterwards.
                        Node n = selection.getFirstSelectedNode();

                        // We have to assume that any change can dirty any panel, so just
                        // forward the info to all non-null panels.
                        for (int i = 0; i < _details.length; ++i) {
                            if (_details[i] != null) {
                                _details[i].facesConfigChanged(e);
                            }
                        }
                        // A node that no longer belongs to the model's document is not restored.
                        if (n != null && n.getOwnerDocument() != model.getDocument()) {
                            n = null;
                        }
                        if (n != null) {
                            selection.set(n);
                        }
                        model.commitTransaction();
                    } catch (Exception x) {
                        // Any failure while panels update rolls back the whole transaction.
                        model.rollbackTransaction();
                    }
                }
            };
            if (!SwingUtilities.isEventDispatchThread())
            {
                SwingUtilities.invokeLater(run);
            }
            else
            {
                run.run();
            }
        }

        public void facesConfigDestroyed(FacesConfigEvent event) {
        }

        /**
         * This method is called when the XML model has changed in some way. When the
         * selection changed, the tab of the first panel that handles the newly
         * selected node is activated.
         *
         * @param event
         *            the event describing the change
         */
        public void modelChanged(XmlModelEvent event) {
            // Only selection changes switch tabs; other model changes are ignored here.
            if (event.isSelectionChanged()) {

                if (getJDevXmlContext() == null)
                    return;
                Runnable run = new Runnable()
                {
                    public void run()
                    {
                        if (getJDevXmlContext() == null)
                            return;
                        XmlModel model = getJDevXmlContext().getModel();
                        int newSelection = -1;
                        model.startTransaction(new TransactionOptions("handle change", true));
                        try {

                            // The first panel that claims the selected node wins. Because
                            // _getPanel creates panels on demand, every panel before the match
                            // gets created.
                            for (int i = 0; i < _details.length; ++i) {
                                AbstractFacesConfigPanel panel = _getPanel(i);
                                    boolean shouldActivate = (panel != null) && (panel.handleNodeSelectionChanged(event, event.getModel().getSelection().getFirstSelectedNode()));
                                    if (shouldActivate) {
                                    newSelection = i;
                                    break;
                                }
                            }
                            model.commitTransaction();
                        } catch (Exception e) {
                            model.rollbackTransaction();
                        }

                        // The tab count check covers an invalid config, where no tabs exist. The
                        // tab switch happens after the transaction has ended.
                        if (newSelection != -1)
                        {
                            if(newSelection <= _tabbedPane.getTabCount() - 1)
                            {
                                _tabbedPane.setSelectedIndex(newSelection);
                            }
                        }
                    }
                };

                if (!SwingUtilities.isEventDispatchThread()) {
                    SwingUtilities.invokeLater(run);
                }
                else
                {
                    run.run();
                }
            }
        }
    }

    /**
     * Creates the panel for an INDEX_ constant the first time it is asked for and caches it in
     * _details. Any other index matches no case and leaves the slot null.
     */
    private AbstractFacesConfigPanel _getPanel(int index)
    {
        AbstractFacesConfigPanel details[] = _details;

        // Create each panel only when it is first needed.
        if (details[index] == null)
        {
            switch(index)
            {
                case INDEX_MANAGED_BEANS:
                    // Each category string is used as the header text key and as the element name
                    // for the icon lookup.
                    details[index] = new ManagedBeansPanel(getCustomizedHeaderPanel("managed-bean"), this);
                    break;

                case INDEX_NAVIGATION_RULES:
                    details[index] = new NavigationRulesPanel(getCustomizedHeaderPanel("navigation-rule"), this);
                    break;

                case INDEX_VALIDATORS:
                    details[index] = new ValidatorsPanel(getCustomizedHeaderPanel("validator"), this);
                    break;

                case INDEX_CONVERTERS:
                    details[index] = new ConvertersPanel(getCustomizedHeaderPanel("converter"), this);
                    break;

                case INDEX_APPLICATION:
                    details[index] = new ApplicationPanel(getCustomizedHeaderPanel("application"), this);
                    break;

                case INDEX_REFERENCED_BEANS:
                    details[index] = new ReferencedBeansPanel(getCustomizedHeaderPanel("referenced-bean"), this);
                    break;

                case INDEX_RENDER_KITS:
                    details[index] = new RenderKitsPanel(getCustomizedHeaderPanel("render-kit"), this);
                    break;

                case INDEX_LIFE_CYCLE:
                    details[index] = new LifeCyclePanel(getCustomizedHeaderPanel("lifecycle"), this);
                    break;

                case INDEX_FACTORY:
                    details[index] = new FactoryPanel(getCustomizedHeaderPanel("factory"), this);
                    break;

                case INDEX_COMPONENTS:
                    details[index] = new ComponentsPanel(getCustomizedHeaderPanel("component"), this);
                    break;
            }

            // Applied once, at creation, so panels that are reused keep the same 8-pixel border.
            details[index].setBorder(new EmptyBorder(8, 8, 8, 8));
        }
        return details[index];
    }

    /**
     * This panel is the "root" panel for the editor. It holds a tabbed pane
     * with one tab per faces config category.
     */
    final class FacesConfigPanel
        extends TransparentPanel {
        /**
         * Construct this panel, initializing its GUI.
         */
        FacesConfigPanel() {
            setLayout(new BorderLayout());
            // Created in the constructor and held by the editor. It is populated only by
            // addTabPages.
            _tabbedPane = new JTabbedPane();
            _tabbedPane.setUI(new FlatTabbedPaneUI());
            _tabbedPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        }

        /**
         * Tab order must follow the INDEX_ values 0 to 9, because tab indexes are used as panel
         * indexes elsewhere.
         */
        public void addTabPages() {
                _tabbedPane.add(getTranslatedString("managed-bean"),
                      createScrollPane(_getPanel(INDEX_MANAGED_BEANS)));
                _tabbedPane.add(getTranslatedString("navigation-rule"),
                      createScrollPane(_getPanel(INDEX_NAVIGATION_RULES)));
                _tabbedPane.add(getTranslatedString("validator"),
                      createScrollPane(_getPanel(INDEX_VALIDATORS)));
                _tabbedPane.add(getTranslatedString("converter"),
                      createScrollPane(_getPanel(INDEX_CONVERTERS)));
                _tabbedPane.add(getTranslatedString("application"),
                      createScrollPane(_getPanel(INDEX_APPLICATION)));
                _tabbedPane.add(getTranslatedString("referenced-bean"),
                      createScrollPane(_getPanel(INDEX_REFERENCED_BEANS)));
                _tabbedPane.add(getTranslatedString("render-kit"),
                      createScrollPane(_getPanel(INDEX_RENDER_KITS)));
                _tabbedPane.add(getTranslatedString("lifecycle"),
                      createScrollPane(_getPanel(INDEX_LIFE_CYCLE)));
                _tabbedPane.add(getTranslatedString("factory"),
                      createScrollPane(_getPanel(INDEX_FACTORY)));
                _tabbedPane.add(getTranslatedString("component"),
                      createScrollPane(_getPanel(INDEX_COMPONENTS)));

                add(_tabbedPane, BorderLayout.CENTER);
        }

        public void removeAllTabPages() {
            _tabbedPane.removeAll();
        }

        /**
         * Wraps a component in a JScrollPane.
         * <p>
         * @param c the component to wrap
         * @return a JScrollPane with size constraints suitable for the tabbed pane
         */
        private JScrollPane createScrollPane(JComponent c) {
            JScrollPane sp = new JScrollPane(c);
            sp.setBorder(null);
            sp.getViewport().setBackground(UIManager.getColor("window")); //$NON-NLS$
            // A scroll step moves 20 pixels. With the horizontal bar disabled, panels have to fit
            // the visible width.
            sp.getVerticalScrollBar().setUnitIncrement(20);
            sp.getHorizontalScrollBar().setUnitIncrement(20);
            sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            return sp;
        }
    }

    /**
     * Builds the page-level header for a category using its translated name and small icon.
     */
    private HeaderPanel getCustomizedHeaderPanel(String category)
    {
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.getHeader().setText(getTranslatedString(category));
        headerPanel.getHeader().setLevel(Header.Level.PAGE);
        headerPanel.getHeader().setIcon(getCategorySmallIcon(category));

        return headerPanel;
    }
    /**
     * Keyed by category string. It is not cleared when the context changes, so icons from the
     * first lookup are kept.
     */
    private HashMap<String, Icon> _iconCache;

    /**
     * Get the small icon for the specified category.
     * <p>
     * @param category
     */
    private Icon getCategorySmallIcon(String category)
    {
        if (_iconCache == null)
        {
            _iconCache = new HashMap<String, Icon>();
        }
        if (_iconCache.containsKey(category))
        {
            return _iconCache.get(category);
        }

        List list = new ArrayList();
        // The key is the path faces-config/category in the javaee namespace, for example
        // faces-config then managed-bean.
        list.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "faces-config"));
        list.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", category));
        XmlKey key = ImmutableXmlKey.createElementKey(list).intern();
        XmlMetadataResolver xmlMetadataResolver = _context.getModel().getXmlMetadataResolver();
        String location = xmlMetadataResolver.getSmallIconLocation(key);
        Image image = ImageUtils.getImageResource(FacesConfigEditor.class, location);
        Icon icon = new ImageIcon(image);
        _iconCache.put(category, icon);

        return icon;
    }
}
