// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.controls.ClassPickerPanel.
package oracle.bali.xml.gui.jdev.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * A class name field with a Browse button that picks a class of the project.
 */
public class ClassPickerPanel extends JPanel
{
  private final JTextField _field = new JTextField(20);
  private final JButton _button = new JButton("Browse...");
  private Project _project;

  public ClassPickerPanel()
  {
    this(null, null);
  }

  /**
   * @param baseClass the class the picked class should extend (the caller
   * passes java.lang.Object; the browser does not filter on it)
   */
  public ClassPickerPanel(Project project, String baseClass)
  {
    _project = project;
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setAlignmentX(LEFT_ALIGNMENT);
    add(_field);
    add(Box.createHorizontalStrut(12));
    add(_button);
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = ClassPackageBrowserV2.browseClassOrPackage(_button, _project, 2);
        if (name != null)
          _field.setText(name);
      }
    });
  }

  public JButton getButtonComponent()
  {
    return _button;
  }

  /** The component a label names: the text field. */
  public java.awt.Component getLabelComponent()
  {
    return _field;
  }

  public String getClassName()
  {
    return _field.getText().trim();
  }

  public void setClassName(String name)
  {
    _field.setText(name);
  }
}
