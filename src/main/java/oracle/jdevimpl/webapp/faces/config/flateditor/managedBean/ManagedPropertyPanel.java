/*
 * Edits the value of one managed property through a single labelled, editable combo box.
 * setProperty pushes the property's value into the combo box with change events suppressed. The
 * combo box's "selectedItem" listener writes user edits back to the property inside a faces-config
 * transaction. The two fixed choices let a null value be shown either as an empty entry or as an
 * explicit null marker, and choosing the marker stores null.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.controls.ModelessEditorComboBox;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedPropertyImpl;

import org.w3c.dom.Node;

/**
 * Panel for ManagedProperty details. 
 * 
 */
public class ManagedPropertyPanel extends AbstractFacesConfigPanel
{
  public ManagedPropertyPanel(FacesConfigEditor editor, 
                              ManagedProperty property)
  {
    super(editor);

    Container fieldContainer = UIUtils.createLabelFieldContainer();

    setLayout(new BorderLayout());
    add(BorderLayout.NORTH, fieldContainer);
    ((JComponent)fieldContainer).setOpaque(FacesConfigEditor.isOpaque());
    
    Listener l = new Listener();

      String valueCaption = getTranslatedString("LABEL_VALUE_NO_MNEMONIC");
      JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueCaption));  
      valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueCaption));
      ModelessEditorComboBox valueField = new ModelessEditorComboBox(_CHOICES);    
      valueField.setEditable(true);
      valueField.addPropertyChangeListener("selectedItem", l);
      valueLabel.setLabelFor(valueField);
      // Enabled state is read from the config's mutability once, at construction, and is not
      // updated later.
      valueField.setEnabled(getFacesConfig().isMutable());
      
      fieldContainer.add(valueLabel);
      fieldContainer.add(valueField);
    
    _valueField = valueField;    
    
    // _property starts null, so passing null here fails the identity check and leaves the combo
    // box unpopulated.
    setProperty(property);
  }

  public void setProperty(ManagedProperty property)
  {  
    // This is an identity check: passing the same property object again does not refresh the field
    // from the model.
    if (_property != property)
    {
      _property = property;
  
      // The flag keeps the setSelectedItem call below from firing the listener and writing the
      // same value back as a model change.
      _ignoreEvents = true;
      Object highlightedValue;
      if (_property == null)
      {
        highlightedValue = "";
      }
      else
      {
        // A null value is split in two cases: if the implementation reports an explicit null
        // element, the second choice is shown, otherwise the empty first choice. The cast assumes
        // the property is a ManagedPropertyImpl.
        if ((_property.getValue() == null) &&
            ((ManagedPropertyImpl)_property).containsNullValue())
        {
          highlightedValue = _CHOICES[1];
        }
        else if (_property.getValue() == null)
        {
          highlightedValue = _CHOICES[0];
        }
        else
        {
          highlightedValue = _property.getValue();
        }
      }
      _valueField.setSelectedItem(highlightedValue);
      _ignoreEvents = false;
    }
  }

  public ManagedProperty getProperty()
  {
    return _property;
  }

  public String getHelpTopicID()
  {
    return "f1_sfconfig_managedbeans_html";
  }

  public void facesConfigChanged(FacesConfigEvent e) { }
  public boolean handleNodeSelectionChanged(XmlModelEvent e,
                                            Node firstSelectionNode)
  {
    return false;
  }
	public void panelShown() { }
	public void panelHidden() { }

  private class Listener implements PropertyChangeListener
  {
    Listener()
    { } 

    public void propertyChange(PropertyChangeEvent e)
    {
      if (_ignoreEvents)
        return;

      Object source = e.getSource();
      if (source == _valueField)
      {
        getFacesConfig().startTransaction(
          getTranslatedString("TRANS_CHANGE_VALUE"));
        boolean complete = false;

        try
        {
          // Only the second choice maps to null; any other text, including the empty first choice,
          // is stored as given.
          String value = (String)e.getNewValue();
          boolean isSettingToNull = _CHOICES[1].equals(value);
          if (isSettingToNull)
          {
            value = null;
          }

          getProperty().setValue(value);
          complete = true;
        }
        finally
        {
          // complete stays false if setValue throws, so the transaction is still closed, with that
          // outcome passed along.
          completeTransaction(complete, getFacesConfig());
        }
      } 
    } 
  } 

  /**
   * Index 0 is shown for an unset value and index 1 for an explicit null; the listener and
   * setProperty both depend on this order.
   */
  private static final String[] _CHOICES = new String[] { "", "<null-value/>" };
    
  private ManagedProperty _property;
  private ModelessEditorComboBox _valueField;
  // Suppresses change events while the value field is being populated
  private boolean _ignoreEvents;
}
