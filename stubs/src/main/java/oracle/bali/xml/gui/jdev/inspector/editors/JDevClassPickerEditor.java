// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.inspector.editors.JDevClassPickerEditor.
package oracle.bali.xml.gui.jdev.inspector.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditorSupport;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.model.Project;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * The property editor of a Java class name: its value is the name as text;
 * browse() lets the user pick a class of the project of the editor's
 * context; the custom editor is a text field with a "..." button.
 */
public class JDevClassPickerEditor extends PropertyEditorSupport
{
  private PropertyEditorContext _context;

  public JDevClassPickerEditor()
  {
  }

  public void setContext(PropertyEditorContext context)
  {
    _context = context;
  }

  public PropertyEditorContext getContext()
  {
    return _context;
  }

  public void clearContext()
  {
    _context = null;
  }

  /** The project of the context's xml context, or null. */
  public Project getProject()
  {
    Object xmlContext = _context == null ? null : _context.getXmlContext();
    return xmlContext instanceof JDevXmlContext ? ((JDevXmlContext) xmlContext).getProject() : null;
  }

  /** Shows the class browser; returns the picked class name or null. */
  public String browse(Component parent)
  {
    String[] names = ClassPackageBrowserV2.browseClassOrPackage(parent, getProject(), 2, false, null);
    return names != null && names.length == 1 ? names[0] : null;
  }

  public void setAsText(String text)
  {
    setValue(text);
  }

  public String getAsText()
  {
    return getValue() == null ? "" : getValue().toString();
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  public Component getCustomEditor()
  {
    final JTextField field = new JTextField(getAsText());
    final JButton button = new JButton("...");
    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(field, BorderLayout.CENTER);
    panel.add(button, BorderLayout.EAST);
    field.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setAsText(field.getText());
      }
    });
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = browse(panel);
        if (name != null)
        {
          field.setText(name);
          setAsText(name);
        }
      }
    });
    return panel;
  }
}
