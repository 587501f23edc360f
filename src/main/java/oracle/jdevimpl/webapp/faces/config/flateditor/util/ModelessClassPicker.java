/*
 * Provides a horizontal class-name field built on a ModelessEditorTextField. When a project is
 * given, the field also gets class-name completion from ClassPickerFactory and a browse button
 * that opens the class-package browser. Changes to the field's "text" property and browse
 * selections are both re-published as a "className" property change on this Box. An optional
 * class-name filter, wrapped in a DualFilter, limits both completion and browsing.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.controls.classpick.TextFieldAdapter;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.xml.controls.BrowseButton;

public class ModelessClassPicker extends Box {
    /**
     * Name of the property fired by _fireChange; its new value is the field's current text.
     */
    public static final String PROPERTY_CLASS_NAME = "className";
    
    private static final String _BUNDLE ="oracle.bali.xml.gui.jdev.resource.JDevBundle";
    
    private ModelessEditorTextField _textField;
    private JButton                 _button;
    private Project                 _project;
    private DualFilter _filter;
    
    public ModelessClassPicker() {
        // Without a project, no completion, filter or browse button is set up, so the picker is a
        // plain text field and _button stays null.
        this(null);
    }
    
    public ModelessClassPicker(Project project) {
        this(project, null);
    }
    
    public ModelessClassPicker(Project project, String classNameFilter) {
        this(project, classNameFilter, null);
    }
    
    public ModelessClassPicker(Project project, String classNameFilter, String className) {
        super(BoxLayout.X_AXIS);
        
        setAlignmentX(LEFT_ALIGNMENT);
        
        _textField = new ModelessEditorTextField(className);
        this.add(_textField);
        _textField.addPropertyChangeListener("text", 
            new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    _fireChange();
                }
            });
        
        if(project!=null) {
            _project=project;
            
            // A java.lang.Object filter is treated like no filter, so _filter stays null and
            // completion and browsing are unfiltered.
            if(classNameFilter!=null && !"java.lang.Object".equals(classNameFilter)) {
                _filter = new DualFilter(project, new String[]{classNameFilter});
            }
            
            // The class picker resolves names against the project set on this new IDE context.
            Context context = Context.newIdeContext();
            context.setProject(project);
            // Class picker style flags
            TextFieldAdapter tfa = ClassPickerFactory.attach(_textField, context, 27);
            if(_filter!=null) {
                tfa.setFilter(_filter);
            }
            
            this.add(Box.createHorizontalStrut(12));
            
            _button=new BrowseButton(new BrowseAction());
            this.add(_button);
            
        }
        
       
    }
    
    public Component getComponentForLabel() {
        return _textField;
    }
    
    public void setClassName(String className) {
        _textField.setText(className);
    }
    
    public String getClassName() {
        return _textField.getText();
    }
    
    public void setEditable(boolean editable) {
        _textField.setEditable(editable);
        // _button exists only when a project was given, hence the null check.
        if(_button!=null) {
            _button.setEnabled(editable);
        }
    }
    
    public boolean isEditable() {
        return _textField.isEditable();
    }
    
    
    // ---------------------------- Private code -----------------------------
    
    private void _fireChange() {
        // With a null old value, PropertyChangeSupport does not suppress the event, so listeners
        // are notified even when the text has not changed.
        firePropertyChange(PROPERTY_CLASS_NAME, null, getClassName());
    }
    
    private class BrowseAction extends AbstractAction {
        public BrowseAction() {
          _setActionName(this, "");
          setEnabled(true);
        }
      
        /**
         * Actually launch Class Picker Dialog
         * 
         * @param actionEvent 
         */
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Browse for classes only
            String[] cls = 
                ClassPackageBrowserV2.
                    browseClassOrPackage(ModelessClassPicker.this, 
                                         _project,  
                                         ClassPackageBrowserV2.MODE_CLASS,
                                         false,
                                         _filter);
          
            // Only a single returned name is applied. A null or multi-element result leaves the
            // field unchanged and fires nothing.
            if( cls != null && cls.length == 1 ) {
              _textField.setText(cls[0]);
              _fireChange();
            }
          
        }
    }
    
    private void _setActionName(
    Action action,
    String actionName) {
        // The stored NAME is the given name after StringUtils.stripMnemonic has processed it.
        action.putValue(Action.NAME, StringUtils.stripMnemonic(actionName));
    }

  

    /**
     * Returns the bundle string for key, or a marker text when lookup fails. It names the bundle
     * when the bundle cannot be loaded, and wraps the key in "##" when the key is missing, so
     * neither failure throws.
     */
    private static String _getTranslatedString(final String key) {
      ResourceBundle rb = null;
      try {
            rb = ResourceBundle.getBundle(_BUNDLE);
      } catch (MissingResourceException mre) {
            return "bundle not found " + _BUNDLE;
      }
      try { 
          return rb.getString(key); 
      } catch (MissingResourceException mre) { 
          return "## " + key + " ##"; 
      }
    }

    
}
