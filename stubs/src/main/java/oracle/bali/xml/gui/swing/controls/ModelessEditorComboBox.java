// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.controls.ModelessEditorComboBox.
package oracle.bali.xml.gui.swing.controls;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * A combo box that edits a value without a dialog: each change of the
 * selected item (picked, typed and committed with Enter or focus lost, or
 * set) fires the bound property "selectedItem".
 */
public class ModelessEditorComboBox extends JComboBox
{
  private Object _selected;

  public ModelessEditorComboBox()
  {
    this(new String[0]);
  }

  public ModelessEditorComboBox(String[] items)
  {
    super(items);
    _selected = getSelectedItem();
    addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          Object old = _selected;
          _selected = e.getItem();
          firePropertyChange("selectedItem", old, _selected);
        }
      }
    });
  }
}
