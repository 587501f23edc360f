package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Cell editor of the overview editor's tables: a text field, or a combo box
 * of the values that the element's property editor offers.
 */
public class FacesConfigCellEditor extends DefaultCellEditor {
  public FacesConfigCellEditor(JComboBox comboBox) {
    super(comboBox);
  }

  public FacesConfigCellEditor(JTextField textField) {
    super(textField);
  }
}
