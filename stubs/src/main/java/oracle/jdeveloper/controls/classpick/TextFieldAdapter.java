// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.TextFieldAdapter.
package oracle.jdeveloper.controls.classpick;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * Lets a text field browse for a class or package name: Ctrl+Space opens
 * ClassPackageBrowserV2 on the project and puts the chosen name into the
 * field. There is no completion while typing.
 */
public class TextFieldAdapter
{
  private final JTextField _field;
  private final Project _project;
  private final int _mode;
  private Filter _filter;

  /**
   * @param mode ClassPackageBrowserV2 mode: 1 packages, 2 classes, 3 both
   */
  public TextFieldAdapter(JTextField field, Project project, int mode)
  {
    _field = field;
    _project = project;
    _mode = mode;
    field.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK), "browseClass");
    field.getActionMap().put("browseClass", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        browse();
      }
    });
  }

  public void setFilter(Filter filter)
  {
    _filter = filter;
  }

  public Filter getFilter()
  {
    return _filter;
  }

  /** Opens the browser; the chosen name replaces the field's text. */
  public void browse()
  {
    final Filter f = _filter;
    ClassPackageBrowserFilterV2 filter = f == null ? null : new ClassPackageBrowserFilterV2()
    {
      public boolean acceptPackage(String packageName)
      {
        return f.acceptPackageName(packageName);
      }

      public boolean acceptClass(JavaClass cls)
      {
        String name = cls.getQualifiedName();
        return f.acceptClassName(cls.getPackageName(), name.substring(name.lastIndexOf('.') + 1));
      }
    };
    String[] names = ClassPackageBrowserV2.browseClassOrPackage(_field, _project, _mode, false, filter);
    if (names != null && names.length == 1)
      _field.setText(names[0]);
  }
}
