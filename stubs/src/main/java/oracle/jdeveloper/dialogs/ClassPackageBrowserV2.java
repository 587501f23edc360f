// Stands in for JDeveloper's class oracle.jdeveloper.dialogs.ClassPackageBrowserV2.
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

/**
 * A modal dialog to choose classes or packages of a project (those of its
 * source path and class path, see JavaManager.getClassNames). The text
 * field narrows the list; a typed name that is not in the list (a JDK
 * class, say) is taken when nothing is selected and the filter accepts it.
 */
public class ClassPackageBrowserV2
{
  /** Mode bit: packages. */
  public static final int MODE_PACKAGE = 1;
  /** Mode bit: classes. */
  public static final int MODE_CLASS = 2;

  private ClassPackageBrowserV2()
  {
  }

  /**
   * @param mode MODE_PACKAGE, MODE_CLASS or both
   * @param multiple whether several names may be chosen
   * @param filter may be null
   * @return the chosen names, or null when cancelled or nothing was chosen
   */
  public static String[] browseClassOrPackage(java.awt.Component parent, Project project, int mode,
                                              boolean multiple, ClassPackageBrowserFilterV2 filter)
  {
    JavaManager manager = JavaManager.getJavaManager(project);
    final List<String> all = _names(manager, mode, filter);
    final DefaultListModel<String> model = new DefaultListModel<String>();
    final JTextField text = new JTextField(30);
    final JList<String> list = new JList<String>(model);
    list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
                          ListSelectionModel.SINGLE_SELECTION);
    text.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        _fill(model, all, text.getText());
      }

      public void removeUpdate(DocumentEvent e)
      {
        _fill(model, all, text.getText());
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    _fill(model, all, "");
    JPanel panel = new JPanel(new BorderLayout(0, 5));
    panel.add(text, BorderLayout.NORTH);
    JScrollPane scroller = new JScrollPane(list);
    scroller.setPreferredSize(new Dimension(400, 300));
    panel.add(scroller, BorderLayout.CENTER);

    JEWTDialog dialog = JEWTDialog.createDialog(parent, mode == MODE_PACKAGE ? "Browse Packages" : "Browse Classes",
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    if (!dialog.runDialog())
      return null;
    List<String> chosen = list.getSelectedValuesList();
    if (!chosen.isEmpty())
      return chosen.toArray(new String[0]);
    String typed = text.getText().trim();
    return typed.isEmpty() || !_accepts(manager, mode, filter, typed) ? null : new String[] { typed };
  }

  /** The chosen name or null; mode as in the other form. */
  public static String browseClassOrPackage(JButton button, Project project, int mode)
  {
    String[] names = browseClassOrPackage(button, project, mode, false, null);
    return names == null ? null : names[0];
  }

  private static List<String> _names(JavaManager manager, int mode, ClassPackageBrowserFilterV2 filter)
  {
    TreeSet<String> names = new TreeSet<String>();
    for (String name : manager.getClassNames())
    {
      int dot = name.lastIndexOf('.');
      String pkg = dot < 0 ? "" : name.substring(0, dot);
      if ((mode & MODE_PACKAGE) != 0 && !pkg.isEmpty() && (filter == null || filter.acceptPackage(pkg)))
        names.add(pkg);
      if ((mode & MODE_CLASS) != 0 && (filter == null || filter.acceptClass(manager.getClass(name))))
        names.add(name);
    }
    return new ArrayList<String>(names);
  }

  private static boolean _accepts(JavaManager manager, int mode, ClassPackageBrowserFilterV2 filter, String name)
  {
    JavaClass cls = (mode & MODE_CLASS) != 0 ? manager.getClass(name) : null;
    if (cls != null)
      return filter == null || filter.acceptClass(cls);
    return (mode & MODE_PACKAGE) != 0 && (filter == null || filter.acceptPackage(name));
  }

  private static void _fill(DefaultListModel<String> model, List<String> names, String text)
  {
    String part = text.trim().toLowerCase(Locale.ROOT);
    model.clear();
    for (String name : names)
      if (name.toLowerCase(Locale.ROOT).contains(part))
        model.addElement(name);
  }
}
