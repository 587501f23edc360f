/*
 * Edits a faces-config factory entry through four class pickers (application, faces-context,
 * lifecycle and render-kit factory), each bound to the first class name in the matching list of a
 * Factory. The constructor resolves the factory through setFactory before building the pickers,
 * because each picker's starting value is read from it; when the config has no factory, an
 * unattached one is created and _new is set. One shared Listener writes picker edits back inside a
 * model transaction and, on the first edit, attaches a new factory to the config's factories list.
 * Model change events re-resolve the factory and refresh the pickers with _ignoreEvents raised, so
 * the refresh is not written back as an edit.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.factory;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ModelessClassPicker;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class FactoryPanel extends AbstractFacesConfigPanel
{
  public FactoryPanel(HeaderPanel headerPanel,
                       FacesConfigEditor editor)
  {
    // The config's current factory may be null here; setFactory then substitutes a newly created,
    // unattached one.
    this(headerPanel, editor, editor.getFacesConfig().getFactory());
  }

  public FactoryPanel(HeaderPanel headerPanel,
                       FacesConfigEditor editor, Factory factory)
  {
    super(editor);

    // When the config is not valid, no components are built and the four picker fields stay null.
    if (isFacesConfigValid())
    {
      // Must run before the pickers are built, since each picker's initial class name comes from
      // getFactory().
      setFactory(factory);
      
      // Read once for the initial state; _updateTextFields reads it again after each relevant
      // model change.
      boolean editable = editor.getFacesConfig().isMutable();

      Container c = UIUtils.createLabelFieldContainer();

      setLayout(new VerticalFlowLayout());
      add(headerPanel);
      add(c);
      ((JComponent)c).setOpaque(FacesConfigEditor.isOpaque());
      
      // A single listener serves all four pickers and tells them apart by comparing the event
      // source with the stored picker fields.
      Listener listener = new Listener();
      
      String text = getTranslatedString("application-factory");
      // The translated text carries a mnemonic marker, so the label shows the stripped text and
      // takes the mnemonic key separately.
      JLabel label = new JLabel(StringUtils.stripMnemonic(text));
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

      // Starts with the first application factory class name, or null when that list is null or
      // empty.
      final ModelessClassPicker appFactoryField = new ModelessClassPicker(getProject(), FacesConfigMetadataResolver.getClassName("application-factory"), _getFirst(getFactory().getApplicationFactories()));
      
      // Only changes to the "className" property reach the listener; other picker properties are
      // not written back.
      appFactoryField.addPropertyChangeListener("className", listener);
      
      // The label targets the picker's inner component so the mnemonic moves focus to the editable
      // part.
      label.setLabelFor(appFactoryField.getComponentForLabel());
      appFactoryField.setEditable(editable);
      
      c.add(label);
      c.add(appFactoryField);

      // Kept so the listener can match event sources and _updateTextFields can refresh the value.
      _appFactory = appFactoryField;
      
      text = getTranslatedString("faces-context-factory");
      label = new JLabel(StringUtils.stripMnemonic(text));
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

      final ModelessClassPicker facesContextFactoryField = new ModelessClassPicker(getProject(), FacesConfigMetadataResolver.getClassName("faces-context-factory"), _getFirst(getFactory().getFacesContextFactories()));
      
      facesContextFactoryField.addPropertyChangeListener("className", listener);
      
      label.setLabelFor(facesContextFactoryField.getComponentForLabel());
      facesContextFactoryField.setEditable(editable);
      
      c.add(label);
      c.add(facesContextFactoryField);

      _fcFactory = facesContextFactoryField;
      
      text = getTranslatedString("lifecycle-factory");
      label = new JLabel(StringUtils.stripMnemonic(text));
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

      final ModelessClassPicker lifecycleFactoryField = new ModelessClassPicker(getProject(), FacesConfigMetadataResolver.getClassName("lifecycle-factory"), _getFirst(getFactory().getLifeCycleFactories()));
      
      lifecycleFactoryField.addPropertyChangeListener("className", listener);
      
      label.setLabelFor(lifecycleFactoryField.getComponentForLabel());
      lifecycleFactoryField.setEditable(editable);
      
      c.add(label);
      c.add(lifecycleFactoryField);

      _lcFactory = lifecycleFactoryField;
      
      text = getTranslatedString("render-kit-factory");
      label = new JLabel(StringUtils.stripMnemonic(text));
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

      final ModelessClassPicker renderKitFactoryField = new ModelessClassPicker(getProject(), FacesConfigMetadataResolver.getClassName("render-kit-factory"), _getFirst(getFactory().getRenderKitFactories()));
      
      renderKitFactoryField.addPropertyChangeListener("className", listener);
      
      label.setLabelFor(renderKitFactoryField.getComponentForLabel());
      renderKitFactoryField.setEditable(editable);
      
      c.add(label);
      c.add(renderKitFactoryField);

      _rkFactory = renderKitFactoryField;
    }
  }

  //-------------------------------------------------------------------------
  // BEGIN IMPLEMENTATION OF AbstractFacesConfigPanel METHODS
  //-------------------------------------------------------------------------

  public String getHelpTopicID()
  {
    return "f1_sfconfig_factory_html";
  }

  public void facesConfigChanged(FacesConfigEvent event)
  {
    switch (event.getChangeType())
    {
      case FacesConfigEvent.FACTORY_ADDED :
      case FacesConfigEvent.FACTORY_REMOVED :
      case FacesConfigEvent.FACTORY_CHANGED :
      case FacesConfigEvent.FACES_CONFIG_CHANGED :
        // If the change removed the factory, this creates a fresh unattached one and sets _new
        // again.
        setFactory(getFacesConfig().getFactory());
        // Runs after setFactory so the pickers show the values of the factory just resolved.
        _updateTextFields();
        break;
      default :
        break;
    }
  }
  
  public boolean handleNodeSelectionChanged(XmlModelEvent event, Node newSelectedNode)
  {
    // A new factory is not yet in the document, so the panel never claims the selection for it.
    if (!_new)
    {
      // Returning true reports that the selected node is this panel's factory element.
      if (event.getModel().getSelection().contains(_getFactoryNode()))
      {
        return true;
      }
    }
    
    return false;
  }
  
  private Node _getFactoryNode()
  {
    Factory f = getFactory();
    
    // Only NodeHolder implementations expose a DOM node; a null factory or any other
    // implementation yields null.
    return f == null ? null : f instanceof NodeHolder ? ((NodeHolder)f).getNode() : null;
  }
  
  public void panelShown()
  {
    // For a new, unattached factory this passes whatever node the factory holds, or null when it
    // is not a NodeHolder.
    updateModelSelection(_getFactoryNode());
  }
  
  public void panelHidden()
  {
  }
  
  //-------------------------------------------------------------------------
  // OTHER METHODS
  //-------------------------------------------------------------------------


  private void setFactory(Factory factory)
  {
    // Cleared first so that _new ends up true only when a factory had to be created below.
    _new = false;
    _factory = factory;
    
    if (_factory == null)
    {
      _new = true;
      
      if (isFacesConfigValid())
      {
        // The created factory is not added to the config here; the listener adds it on the first
        // edit. With an invalid config _factory stays null.
        _factory = getFacesConfig().createFactory();
      }
    }
  }

  private void _updateTextFields()
  {
    // Raised so any "className" events fired by the setClassName calls below are ignored by the
    // listener rather than opening transactions.
    _ignoreEvents = true;
    
    try
    {
      // Null only when setFactory could not create a factory because the config was not valid.
      if (getFactory() == null)
      {
        _appFactory.setEditable(false);
        _fcFactory.setEditable(false);
        _lcFactory.setEditable(false);
        _rkFactory.setEditable(false);
      }
      else
      {
        boolean editable = getFacesConfig().isMutable();
        _appFactory.setEditable(editable);
        _fcFactory.setEditable(editable);
        _lcFactory.setEditable(editable);
        _rkFactory.setEditable(editable);
        _appFactory.setClassName(_getFirst(getFactory().getApplicationFactories()));
        _fcFactory.setClassName(_getFirst(getFactory().getFacesContextFactories()));
        _lcFactory.setClassName(_getFirst(getFactory().getLifeCycleFactories()));
        _rkFactory.setClassName(_getFirst(getFactory().getRenderKitFactories()));
      }
    }
    finally
    {
      // Reset in finally so a failing setter cannot leave every later user edit ignored.
      _ignoreEvents = false;
    }
  }

  
  private Factory getFactory()
  {
    return _factory;
  }

  /**
   * For a list holding class names "a.B" and "c.D" this returns "a.B"; a null or empty list gives
   * null.
   */
  private String _getFirst(List list)
  {
    ClassName cn = _getFirstClassName(list);
    
    return cn == null ? null : cn.getClassName();
  }
  
  private ClassName _getFirstClassName(List list)
  {
    // Only element 0 is used; further entries in the list are neither shown nor edited by this
    // panel.
    return (list == null || list.size() == 0) 
            ? null 
            : (ClassName)list.get(0);
  }

  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      // Skips events caused by the panel's own refresh in _updateTextFields.
      if (_ignoreEvents) return;
      
      Object source = event.getSource();
      
      // The four branches differ only in the list read, the factory method called and the
      // transaction name.
      if (source == _appFactory)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_application-factory"));
        
        // Stays false if any step below throws, and completeTransaction receives it to decide how
        // to close the transaction.
        boolean transactionComplete = false;
      
        try
        {
          ClassName cn = _getFirstClassName(getFactory().getApplicationFactories());
          
          // An existing first entry is renamed in place; otherwise a new entry with the new name
          // is created and appended.
          if (cn != null)
          {
            cn.setClassName((String)event.getNewValue());
          }
          else
          {
            getFactory().getApplicationFactories().add(
              getFactory().createApplicationFactory((String)event.getNewValue()));
          }
          
          // The first edit of a new factory attaches it to the config; clearing _new afterwards
          // keeps later edits from adding it a second time.
          if (_new)
          {
            getFacesConfig().getFactories().add(getFactory());
          }
          
          _new = false;
          
          transactionComplete = true;
        }
        finally
        {
          completeTransaction(transactionComplete, getFacesConfig());
        }
      }
      else if (source == _fcFactory)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_faces-context-factory"));
        
        boolean transactionComplete = false;
      
        try
        {
          // Same flow as the application factory branch, applied to the faces-context factory
          // list.
          ClassName cn = _getFirstClassName(getFactory().getFacesContextFactories());
          
          if (cn != null)
          {
            cn.setClassName((String)event.getNewValue());
          }
          else
          {
            getFactory().getFacesContextFactories().add(
              getFactory().createFacesContextFactory((String)event.getNewValue()));
          }
          
          if (_new)
          {
            getFacesConfig().getFactories().add(getFactory());
          }
          
          _new = false;
          
          transactionComplete = true;
        }
        finally
        {
          completeTransaction(transactionComplete, getFacesConfig());
        }
      }
      else if (source == _lcFactory)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_lifecycle-factory"));
        
        boolean transactionComplete = false;
      
        try
        {
          // Same flow as the application factory branch, applied to the lifecycle factory list.
          ClassName cn = _getFirstClassName(getFactory().getLifeCycleFactories());
          
          if (cn != null)
          {
            cn.setClassName((String)event.getNewValue());
          }
          else
          {
            getFactory().getLifeCycleFactories().add(
              getFactory().createLifeCycleFactory((String)event.getNewValue()));
          }
          
          if (_new)
          {
            getFacesConfig().getFactories().add(getFactory());
          }
          
          _new = false;
          
          transactionComplete = true;
        }
        finally
        {
          completeTransaction(transactionComplete, getFacesConfig());
        }
      }
      else if (source == _rkFactory)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_render-kit-factory"));
        
        boolean transactionComplete = false;
      
        try
        {
          // Same flow as the application factory branch, applied to the render-kit factory list.
          ClassName cn = _getFirstClassName(getFactory().getRenderKitFactories());
          
          if (cn != null)
          {
            cn.setClassName((String)event.getNewValue());
          }
          else
          {
            getFactory().getRenderKitFactories().add(
              getFactory().createRenderKitFactory((String)event.getNewValue()));
          }
          
          if (_new)
          {
            getFacesConfig().getFactories().add(getFactory());
          }
          
          _new = false;
          
          transactionComplete = true;
        }
        finally
        {
          completeTransaction(transactionComplete, getFacesConfig());
        }
      }
    }
  }

  /**
   * The factory being edited; it may exist only in memory, outside the config, while _new is true.
   */
  private Factory _factory;
  
  private ModelessClassPicker _appFactory;
  private ModelessClassPicker _fcFactory;
  private ModelessClassPicker _lcFactory;
  private ModelessClassPicker _rkFactory;
  
  /**
   * True while _factory has not yet been added to the config's factories list.
   */
  private boolean _new;
  /**
   * True only for the duration of _updateTextFields.
   */
  private boolean _ignoreEvents;
}
