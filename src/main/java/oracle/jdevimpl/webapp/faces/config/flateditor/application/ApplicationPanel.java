/*
 * Provides the editor page for a faces-config application element: a column of labelled fields,
 * one per single-valued setting such as action listener, default render kit id, message bundle and
 * the handler and resolver classes, followed by resource-bundle and locale-config sub-panels. Each
 * field shows only the first entry of its list in the model. Edits reach the model through one
 * shared property-change listener that wraps each change in a faces-config transaction. Model
 * changes come back through facesConfigChanged, which reloads the application and refreshes the
 * fields while a flag stops those refreshes from being written back. When the config has no
 * application yet, a detached one is created and added to the document on the first edit.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.application;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ModelessClassPicker;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ApplicationPanel extends AbstractFacesConfigPanel {
    /**
     * The application being edited: either the one in the document or a detached one made by
     * createApplication. It is null only when the config is missing one and isFacesConfigValid is
     * false.
     */
    private Application _application;

    private ModelessClassPicker _actionListener;

    /**
     * The render kit id is free text, so it uses a plain text field rather than a class picker. It
     * is written through DefaultRenderKitID objects, not ClassName.
     */
    private JTextField _defaultRenderKitId;
    private ModelessClassPicker _messageBundle;
    private ModelessClassPicker _navigationHandler;
    private ModelessClassPicker _viewHandler;
    private ModelessClassPicker _stateManager;
    private ModelessClassPicker _propertyResolver;
    private ModelessClassPicker _variableResolver;

    private ModelessClassPicker _elResolver;

    private LocaleConfigPanel _localeConfigPanel;
    private ResourceBundlePanel _resourceBundlePanel;
    /**
     * True while _application was created here and is not yet in the config's application list.
     * The listener's first successful edit adds it and clears the flag, so it is added only once.
     */
    private boolean _newApplication;
    /**
     * Set while _updateTextFields pushes model values into the fields, so that Listener ignores
     * any property events those setters raise.
     */
    private boolean _ignoreEvents;

    
    /**
     * Edits the config's current application, which may be null; the other constructor handles
     * that case.
     */
    public ApplicationPanel(HeaderPanel headerPanel,
                            FacesConfigEditor facesEditor) {
        this(headerPanel, facesEditor,
            facesEditor.getFacesConfig().getApplication());
    }

    /**
     * Builds all child components only when isFacesConfigValid holds. Otherwise the panel stays
     * empty and every field reference stays null.
     */
    public ApplicationPanel(HeaderPanel headerPanel,
                            FacesConfigEditor facesEditor,
                            Application application) {
        super(facesEditor);
        if(isFacesConfigValid()) {
            // Must run before any field is built, because each field's initial value is read
            // through getApplication(). At this point the sub-panel fields are still null, so
            // setApplication only sets _application and _newApplication, and the sub-panels get
            // them further down.
            setApplication(application);
    
            Container fieldContainer = UIUtils.createLabelFieldContainer();

            // The header panel goes above the label/field grid, and the two sub-panel headers are
            // stacked below them, in the order they are added.
            setLayout(new VerticalFlowLayout());
            add(headerPanel);
            add(fieldContainer);
            ((JComponent) fieldContainer).setOpaque(FacesConfigEditor.isOpaque());

            // A single listener instance serves every field; it tells them apart by comparing the
            // event source with the stored field references.
            Listener listener = new Listener();

            // Fields can be edited only when the config model is mutable. _updateTextFields
            // applies the same rule again after each reload.
            boolean enabled = facesEditor.getFacesConfig().isMutable();

            // The translated text carries a mnemonic marker: stripMnemonic removes it for display,
            // and getMnemonicKeyCode turns it into the label's access key.
            String actionListenerText = getTranslatedString("action-listener");
            JLabel actionListenerLabel =
                new JLabel(StringUtils.stripMnemonic(actionListenerText));
            actionListenerLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(actionListenerText));
            // The picker is given the expected base class for action listeners from the metadata
            // resolver, and it starts with the first listed class name, or null when the list is
            // empty.
            ModelessClassPicker actionListenerField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("action-listener"),
                                        _getFirst(getApplication().
                                                  getActionListeners()));
            actionListenerField.setEditable(enabled);
            // Only the "className" property is watched, so only a changed class name reaches the
            // model.
            actionListenerField.addPropertyChangeListener("className", listener);
            // The label is tied to the picker's inner editing component, not the picker itself, so
            // the mnemonic moves focus to the part the user types in.
            actionListenerLabel.setLabelFor(actionListenerField.getComponentForLabel());
            fieldContainer.add(actionListenerLabel);
            fieldContainer.add(actionListenerField);
            // The field is kept so that Listener can match it as an event source by identity, and
            // so _updateTextFields can refresh it later.
            _actionListener = actionListenerField;
            
            String defaultRenderKitIdText = getTranslatedString("default-render-kit-id");
            JLabel renderKitLabel =
                new JLabel(StringUtils.stripMnemonic(defaultRenderKitIdText));
            renderKitLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(defaultRenderKitIdText));
            // Starts with the first DefaultRenderKitID's value, or null when the application lists
            // none.
            JTextField renderKitField =
                    new ModelessEditorTextField(_getFirstRenderKit(getApplication().
                                                          getDefaultRenderKitIDs()));
            // This text field reports edits as a "text" property change, which Listener handles in
            // its render-kit branch.
            renderKitField.addPropertyChangeListener("text", listener);
            renderKitLabel.setLabelFor(renderKitField);
            renderKitField.setEditable(enabled);
            fieldContainer.add(renderKitLabel);
            fieldContainer.add(renderKitField);
            _defaultRenderKitId = renderKitField;

            String messageBundleText = getTranslatedString("message-bundle");
            JLabel messageBundleLabel =
                new JLabel(StringUtils.stripMnemonic(messageBundleText));
            messageBundleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(messageBundleText));
            // The remaining pickers follow the same pattern as the action listener: the base class
            // comes from the metadata resolver, the start value is the first list entry, and edits
            // are reported as "className" events.
            ModelessClassPicker messageBundleField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("message-bundle"),
                                        _getFirst(getApplication().
                                                  getMessageBundles()));
            messageBundleField.addPropertyChangeListener("className", listener);
            messageBundleLabel.setLabelFor(messageBundleField.
                                           getComponentForLabel());
            messageBundleField.setEditable(enabled);
            fieldContainer.add(messageBundleLabel);
            fieldContainer.add(messageBundleField);
            _messageBundle = messageBundleField;
            
            String navigationHandlerText = getTranslatedString("navigation-handler");
            JLabel navigationHandlerLabel =
                new JLabel(StringUtils.stripMnemonic(navigationHandlerText));
            navigationHandlerLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(navigationHandlerText));
            ModelessClassPicker navigationHandlerField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("navigation-handler"),
                                        _getFirst(getApplication().
                                                  getNavigationHandlers()));
            navigationHandlerField.addPropertyChangeListener("className", listener);
            navigationHandlerLabel.setLabelFor(navigationHandlerField.
                                               getComponentForLabel());
            navigationHandlerField.setEditable(enabled);
            fieldContainer.add(navigationHandlerLabel);
            fieldContainer.add(navigationHandlerField);
            _navigationHandler = navigationHandlerField;

            String viewHandlerText = getTranslatedString("view-handler");
            JLabel viewHandlerLabel =
                new JLabel(StringUtils.stripMnemonic(viewHandlerText));
            viewHandlerLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(viewHandlerText));
            ModelessClassPicker viewHandlerField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("view-handler"),
                                        _getFirst(getApplication().
                                                  getViewHandlers()));
            viewHandlerField.addPropertyChangeListener("className", listener);
            viewHandlerLabel.setLabelFor(viewHandlerField.
                                         getComponentForLabel());
            viewHandlerField.setEditable(enabled);
            fieldContainer.add(viewHandlerLabel);
            fieldContainer.add(viewHandlerField);
            _viewHandler = viewHandlerField;
            
            String stateManagerText = getTranslatedString("state-manager");
            JLabel stateManagerLabel =
                new JLabel(StringUtils.stripMnemonic(stateManagerText));
            stateManagerLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(stateManagerText));
            ModelessClassPicker stateManagerField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("state-manager"),
                                        _getFirst(getApplication().
                                                  getStateManagers()));
            stateManagerField.addPropertyChangeListener("className", listener);
            stateManagerLabel.setLabelFor(stateManagerField.
                                          getComponentForLabel());
            stateManagerField.setEditable(enabled);
            fieldContainer.add(stateManagerLabel);
            fieldContainer.add(stateManagerField);
            _stateManager = stateManagerField;

            String propertyResolverText = getTranslatedString("property-resolver");
            JLabel propertyResolverLabel =
                new JLabel(StringUtils.stripMnemonic(propertyResolverText));
            propertyResolverLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(propertyResolverText));
            ModelessClassPicker propertyResolverField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("property-resolver"),
                                        _getFirst(getApplication().
                                                  getPropertyResolvers()));
            propertyResolverField.addPropertyChangeListener("className", listener);
            propertyResolverLabel.setLabelFor(propertyResolverField.
                                              getComponentForLabel());
            propertyResolverField.setEditable(enabled);
            fieldContainer.add(propertyResolverLabel);
            fieldContainer.add(propertyResolverField);
            _propertyResolver = propertyResolverField;

            String variableResolverText = getTranslatedString("variable-resolver");
            JLabel variableResolverLabel =
                new JLabel(StringUtils.stripMnemonic(variableResolverText));
            variableResolverLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(variableResolverText));
            ModelessClassPicker variableResolverField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.
                                        getClassName("variable-resolver"),
                                        _getFirst(getApplication().
                                                  getVariableResolvers()));
            variableResolverField.addPropertyChangeListener("className", listener);
            variableResolverLabel.setLabelFor(variableResolverField.
                                              getComponentForLabel());
            variableResolverField.setEditable(enabled);
            fieldContainer.add(variableResolverLabel);
            fieldContainer.add(variableResolverField);
            _variableResolver = variableResolverField;

            // The EL resolver picker is the last one added, so it appears at the bottom of the
            // grid.
            String elResolverText = getTranslatedString("el-resolver");
            JLabel elResolverLabel =
                new JLabel(StringUtils.stripMnemonic(elResolverText));
            elResolverLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(elResolverText));
            ModelessClassPicker elResolverField =
                new ModelessClassPicker(getProject(),
                                        FacesConfigMetadataResolver.getClassName("el-resolver"),
                                        _getFirst(getApplication().
                                                  getElResolvers()));
            elResolverField.addPropertyChangeListener("className", listener);
            elResolverLabel.setLabelFor(elResolverField.getComponentForLabel());
            elResolverField.setEditable(enabled);
            fieldContainer.add(elResolverLabel);
            fieldContainer.add(elResolverField);
            _elResolver = elResolverField;
            
            
            // The resource-bundle sub-panel sits in its own sub-level header below the field grid,
            // and it receives the same application and new-application flag as this panel.
            HeaderPanel resourceBundleHeaderPanel = new HeaderPanel();
            resourceBundleHeaderPanel.getHeader().setText(getTranslatedString("resource-bundle"));
            resourceBundleHeaderPanel.getHeader().setLevel(Header.Level.SUB);
            ResourceBundlePanel resourceBundlePanel =
                new ResourceBundlePanel(resourceBundleHeaderPanel, facesEditor);
            // _newApplication is passed along so the sub-panel knows whether the application is
            // already in the document. The setApplication call above could not do this because
            // _resourceBundlePanel was still null.
            resourceBundlePanel.setApplication(getApplication(), _newApplication);
            resourceBundleHeaderPanel.setHostedComponent(resourceBundlePanel);
            add(resourceBundleHeaderPanel);
            _resourceBundlePanel = resourceBundlePanel;
            
            HeaderPanel localeConfigHeaderPanel = new HeaderPanel();
            localeConfigHeaderPanel.getHeader().setText(getTranslatedString("locale-config"));
            localeConfigHeaderPanel.getHeader().setLevel(Header.Level.SUB);
            // The locale-config panel gets the same application and flag. Once both sub-panel
            // fields are set, later setApplication calls forward to them directly.
            LocaleConfigPanel configPanel =
                new LocaleConfigPanel(localeConfigHeaderPanel, facesEditor);
            configPanel.setApplication(getApplication(), _newApplication);
            localeConfigHeaderPanel.setHostedComponent(configPanel);
            add(localeConfigHeaderPanel);
            _localeConfigPanel = configPanel;
        }
    }

    /**
     * A fixed help topic id for this page, used by the editor's help lookup.
     */
    public String getHelpTopicID() {
        return "f1_sfconfig_application_html";
    }


    /**
     * Reacts to model events. Only application-level or whole-config changes reload and refresh
     * this panel, but every event is also passed on to both sub-panels.
     */
    public void facesConfigChanged(FacesConfigEvent e) {
        switch(e.getChangeType()) {
        // change types after which the application element is reloaded
        case FacesConfigEvent.APPLICATION_ADDED:
        case FacesConfigEvent.APPLICATION_REMOVED:
        case FacesConfigEvent.APPLICATION_CHANGED:
        case FacesConfigEvent.FACES_CONFIG_CHANGED:
            // Reloading can pick up a null application after a removal, in which case
            // setApplication makes a new detached one and sets _newApplication again.
            setApplication(getFacesConfig().getApplication());
            _updateTextFields();
            break;
        default:
        }
        // Sub-panels are told about every event, whatever its type, because they decide for
        // themselves what to refresh.
        _resourceBundlePanel.handleFacesConfigChanged(e);
        _localeConfigPanel.handleFacesConfigChanged(e);
    }


    /**
     * Replaces the edited application. A null argument means the config has none: a detached
     * application is created, when the config is valid, and marked new so the first edit inserts
     * it. For example, a null argument with a valid config gives _newApplication true and a fresh
     * _application.
     */
    void setApplication(Application application) {
        // The flag is reset first so that a non-null application is always treated as already
        // present in the document.
        _newApplication = false;
        _application = application;
        if(_application == null) {
            _newApplication = true;
            if(isFacesConfigValid()) {
                _application = getFacesConfig().createApplication();
            }
        }
        // The null checks matter because the constructor calls this method before the sub-panels
        // exist, and because _application stays null when the config is invalid.
        if(_localeConfigPanel != null && _application != null) {
            _localeConfigPanel.setApplication(_application, _newApplication);
        }
        if(_resourceBundlePanel != null && _application != null) {
            _resourceBundlePanel.setApplication(_application, _newApplication);
        }
    }
    
    
    /**
     * Returns true when the model selection touches this page: either the application's own node
     * or something owned by one of the sub-panels. All three checks always run, with no
     * short-circuit, so both sub-panels see every selection event.
     */
    public boolean handleNodeSelectionChanged(XmlModelEvent e,
                                              Node firstSelectionNode) {
        boolean selected = false;
        // A new application has no node in the document yet, so its own selection check is
        // skipped.
        if(!_newApplication &&
           e.getModel().getSelection().contains(_getApplicationNode())) {
            
            selected = true;
        }
        if(_resourceBundlePanel.handleNodeSelectionChanged(e,
                                                           firstSelectionNode)) {
            selected = true;
        }
        if(_localeConfigPanel.handleNodeSelectionChanged(e, firstSelectionNode)) {
            selected = true;
        }
        return selected;
    }

    /**
     * Returns the DOM node behind the application, or null when there is no application or it does
     * not implement NodeHolder.
     */
    private Node _getApplicationNode() {
        Application app = getApplication();
        return app == null?
            null:
            (app instanceof NodeHolder? ((NodeHolder)app).getNode():null);
    }


    /**
     * Selects the application's node in the model when this page appears; the node may be null as
     * described in _getApplicationNode.
     */
    public void panelShown() {
        updateModelSelection(_getApplicationNode());
    }
    
  
    /**
     * Nothing needs undoing when the page is hidden.
     */
    public void panelHidden() {
    }
  
    /**
     * Copies the model's current values into the fields and sets whether each can be edited. The
     * whole update runs with _ignoreEvents set, so the setClassName and setText calls cannot loop
     * back through Listener into new transactions.
     */
    private void _updateTextFields() {
        _ignoreEvents = true;
        try {
            // With no application, every field is locked, and its text is left as it was because
            // there is nothing to read.
            if(_application == null) {
                _actionListener.setEditable(false);
                _defaultRenderKitId.setEditable(false);
                _messageBundle.setEditable(false);
                _navigationHandler.setEditable(false);
                _viewHandler.setEditable(false);
                _stateManager.setEditable(false);
                _propertyResolver.setEditable(false);
                _variableResolver.setEditable(false);
                _elResolver.setEditable(false);
            } else {
                // Editability again follows the model's mutability, so a model that became
                // read-only also locks the fields.
                boolean enabled = getFacesConfig().isMutable();
                _actionListener.setEditable(enabled);
                _defaultRenderKitId.setEditable(enabled);
                _messageBundle.setEditable(enabled);
                _navigationHandler.setEditable(enabled);
                _viewHandler.setEditable(enabled);
                _stateManager.setEditable(enabled);
                _propertyResolver.setEditable(enabled);
                _variableResolver.setEditable(enabled);
                _elResolver.setEditable(enabled);
                // Each field gets the first entry of its list. An empty list clears the field,
                // because _getFirst returns null.
                _actionListener.setClassName(_getFirst(getApplication().
                                                       getActionListeners()));
                _defaultRenderKitId.setText(_getFirstRenderKit(getApplication().
                                                               getDefaultRenderKitIDs()));
                _messageBundle.setClassName(_getFirst(getApplication().
                                                      getMessageBundles()));
                _navigationHandler.setClassName(_getFirst(getApplication().
                                                          getNavigationHandlers()));
                _viewHandler.setClassName(_getFirst(getApplication().
                                                    getViewHandlers()));
                _stateManager.setClassName(_getFirst(getApplication().
                                                     getStateManagers()));
                _propertyResolver.setClassName(_getFirst(getApplication().
                                                         getPropertyResolvers()));
                _variableResolver.setClassName(_getFirst(getApplication().
                                                         getVariableResolvers()));
                _elResolver.setClassName(_getFirst(getApplication().
                                                   getElResolvers()));
            }
        } finally {
            // Clearing the flag in finally keeps user edits working even if one of the setters
            // throws.
            _ignoreEvents = false;
        }
    }
  
  
    /**
     * Plain accessor; the value may be null, as described for _application.
     */
    private Application getApplication() {
        return _application;
    }

    /**
     * Gives the class name of the first entry, or null. For example, a list holding entries for
     * "a.A" then "b.B" gives "a.A", and an empty or null list gives null.
     */
    private String _getFirst(List list) {
        ClassName cn = _getFirstClassName(list);
        return cn == null? null:cn.getClassName();
    }

    /**
     * Elements are cast to ClassName, so each class-name list must hold only ClassName objects.
     * Only index 0 is ever read or edited, and later entries are left untouched.
     */
    private ClassName _getFirstClassName(List list) {
        return list == null || list.size() == 0? null:(ClassName)list.get(0);
    }

    /**
     * Same as _getFirst, but for render kit ids: it gives the first id's string or null.
     */
    private String _getFirstRenderKit(List list) {
        DefaultRenderKitID rk = _getFirstRenderKitId(list);
        return rk == null? null:rk.getDefaultRenderKitID();
    }

    /**
     * Elements are cast to DefaultRenderKitID, so the list must hold only that type.
     */
    private DefaultRenderKitID _getFirstRenderKitId(List list) {
        return list == null || list.size() == 0?
            null:(DefaultRenderKitID)list.get(0);
    }


    /**
     * Writes each field edit into the model. The matching branch opens a named transaction,
     * updates the first list entry in place or creates and appends one when the list is empty,
     * adds a new application to the config, and then completes the transaction.
     */
    private class Listener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            // Events raised while _updateTextFields refreshes the fields are dropped, so a reload
            // does not write the same values back.
            if(_ignoreEvents) return;
            // Sources are compared by reference against the stored fields, so each branch must
            // match the exact instance registered in the constructor.
            Object source = e.getSource();
            if(source == _actionListener) {
                // The transaction is named with a translated key built from "TRANS_" and the
                // element name, so each kind of edit gets its own label.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_action-listener"));
                // Stays false if any step below throws, so completeTransaction can tell a finished
                // edit from one that failed part way.
                boolean transactionComplete = false;
                try {
                    // An existing first entry is renamed in place. For example, with an empty
                    // list, typing "a.A" creates one entry, and typing "b.B" next renames it
                    // rather than adding a second.
                    ClassName cn = _getFirstClassName(getApplication().getActionListeners());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        // The new value is cast to String, as the picker's "className" events
                        // carry the class name text.
                        getApplication().getActionListeners().add(getApplication().createActionListener((String)e.getNewValue()));
                    }
                    // On the first edit to a detached application, the application itself is
                    // inserted into the config, inside the same transaction as the value change.
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    // Cleared so later edits do not add the same application a second time, and so
                    // node selection checks start using the application's node.
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    // Runs on both success and failure, so a transaction started above is always
                    // closed.
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _defaultRenderKitId) {
                // Same steps as the class-name branches, but the first DefaultRenderKitID is
                // updated or created, using the text field's new "text" value.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_default-render-kit-id"));
                boolean transactionComplete = false;
                try {
                    DefaultRenderKitID rk = _getFirstRenderKitId(getApplication().getDefaultRenderKitIDs());
                    if(rk != null) {
                        rk.setDefaultRenderKitID((String)e.getNewValue());
                    } else {
                        // With no existing id, a new DefaultRenderKitID is created from the typed
                        // text and appended.
                        getApplication().getDefaultRenderKitIDs().add(getApplication().createDefaultRenderKitID((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _messageBundle) {
                // Message bundle edits follow the same update-or-append steps in their own named
                // transaction.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_message-bundle"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getMessageBundles());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getMessageBundles().add(getApplication().createMessageBundle((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _navigationHandler) {
                // Navigation handler edits work the same way, on the application's navigation
                // handler list.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_navigation-handler"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getNavigationHandlers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getNavigationHandlers().add(getApplication().createNavigationHandler((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _viewHandler) {
                // View handler edits update or append the first view handler entry.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_view-handler"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getViewHandlers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getViewHandlers().add(getApplication().createViewHandler((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _stateManager) {
                // State manager edits update or append the first state manager entry.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_state-manager"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getStateManagers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getStateManagers().add(getApplication().createStateManager((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _propertyResolver) {
                // Property resolver edits update or append the first property resolver entry.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_property-resolver"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getPropertyResolvers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getPropertyResolvers().add(getApplication().createPropertyResolver((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _variableResolver) {
                // Variable resolver edits update or append the first variable resolver entry.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_variable-resolver"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getVariableResolvers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getVariableResolvers().add(getApplication().createVariableResolver((String)e.getNewValue()));
                    }
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            } else if(source == _elResolver) {
                // The EL resolver branch is the last one; an event from any other source matches
                // no branch and changes nothing.
                getFacesConfig().startTransaction(getTranslatedString("TRANS_el-resolver"));
                boolean transactionComplete = false;
                try {
                    ClassName cn = _getFirstClassName(getApplication().getElResolvers());
                    if(cn != null) {
                        cn.setClassName((String)e.getNewValue());
                    } else {
                        getApplication().getElResolvers().add(getApplication().createElResolver((String)e.getNewValue()));
                    }
                    // As in every branch, a still-detached application is inserted before the flag
                    // is cleared, so whichever field is edited first adds it.
                    if(_newApplication) {
                        getFacesConfig().getApplications().add(getApplication());
                    }
                    _newApplication = false;
                    transactionComplete = true;
                } finally {
                    completeTransaction(transactionComplete, getFacesConfig());
                }
            }
        }
    }
}
