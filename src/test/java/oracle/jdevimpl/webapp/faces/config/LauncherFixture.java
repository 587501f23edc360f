package oracle.jdevimpl.webapp.faces.config;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ide.boot.Launcher;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

/**
 * Starts the launcher on a copy of the sample project (or on a project folder
 * a test made) and works its Swing GUI as a user would.
 */
public class LauncherFixture {
  private final File _projectFolder;
  private Launcher _launcher;

  /** A fresh copy of stubs/sample under the given folder. */
  public static LauncherFixture onSample(File tempFolder) throws IOException {
    // The path is relative to the working directory. Files.walk gives a folder before its
    // contents, so each folder exists before files are copied into it. The target must not exist
    // yet.
    Path source = new File("stubs/sample").toPath();
    Path target = new File(tempFolder, "sample").toPath();
    try (Stream<Path> paths = Files.walk(source)) {
      for (Path p : (Iterable<Path>)paths::iterator) {
        Files.copy(p, target.resolve(source.relativize(p).toString()));
      }
    }
    // the JSF API on the project's class path (lib/), as the build lays it in target/sample
    java.net.URL api = LauncherFixture.class.getResource("/javax/faces/FacesException.class");
    if (api != null && "jar".equals(api.getProtocol())) {
      String jar = api.getPath().substring(0, api.getPath().indexOf("!/"));
      Files.createDirectories(target.resolve("lib"));
      Files.copy(new File(java.net.URI.create(jar)).toPath(), target.resolve("lib/jsf-api.jar"));
    }
    return new LauncherFixture(target.toFile());
  }

  public LauncherFixture(File projectFolder) {
    _projectFolder = projectFolder;
  }

  public LauncherFixture start() throws Exception {
    // The launcher and its frame are made on the event thread, as Swing requires.
    onEdt(() -> {
      _launcher = new Launcher();
      _launcher.start(_projectFolder);
      _launcher.getFrame().setVisible(true);
      return null;
    });
    idle();
    return this;
  }

  public Launcher launcher() {
    return _launcher;
  }

  public File file(String relativePath) {
    return new File(_projectFolder, relativePath);
  }

  public String read(String relativePath) throws IOException {
    return new String(Files.readAllBytes(file(relativePath).toPath()), StandardCharsets.UTF_8);
  }

  /**
   * Creates missing folders and overwrites an existing file.
   */
  public void write(String relativePath, String text) throws IOException {
    file(relativePath).getParentFile().mkdirs();
    Files.write(file(relativePath).toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  /** Writes a jar holding the config as its META-INF/faces-config.xml. */
  public void jar(String relativePath, String config) throws IOException {
    file(relativePath).getParentFile().mkdirs();
    // The jar holds only this one entry.
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file(relativePath)))) {
      zip.putNextEntry(new ZipEntry("META-INF/faces-config.xml"));
      zip.write(config.getBytes(StandardCharsets.UTF_8));
    }
  }

  public FacesConfigEditor editor() {
    return (FacesConfigEditor)EditorManager.getEditorManager().getCurrentEditor();
  }

  /** Selects a tab of the overview editor and answers its panel. */
  public Container tab(int index) throws Exception {
    return onEdt(() -> {
      // The first tabbed pane in depth-first order is taken to be the overview's.
      JTabbedPane tabs = find((Container)editor().getGUI(), JTabbedPane.class, 0);
      tabs.setSelectedIndex(index);
      return (Container)tabs.getComponentAt(index);
    });
  }

  public void saveAll() throws Exception {
    onEdt(() -> {
      _launcher.saveAll();
      return null;
    });
  }

  /** Saves, and answers the project's faces-config.xml, blanks between tags removed. */
  public String saved() throws Exception {
    idle();
    saveAll();
    // For example "<a>\n  <b>" becomes "<a><b>", so assertions need not care about indentation.
    return read("public_html/WEB-INF/faces-config.xml").replaceAll(">\\s+<", "><");
  }

  /** Selects a row of the table (the panels below follow it). */
  public static void select(JTable table, int row) throws Exception {
    onEdt(() -> {
      table.changeSelection(row, 0, false, false);
      return null;
    });
    idle();
  }

  /** Types a value into a table cell through the cell's editor (picks it in a closed combo). */
  public void edit(JTable table, int row, int column, String value) throws Exception {
    onEdt(() -> {
      // Selects the cell first, as a user would, then starts its editor.
      table.changeSelection(row, column, false, false);
      table.editCellAt(row, column);
      Component c = table.getEditorComponent();
      // The text lies either in the editor itself, in an editable combo's editor, or somewhere
      // inside a compound editor.
      JTextComponent text = c instanceof JTextComponent ? (JTextComponent)c :
        c instanceof JComboBox ? (JTextComponent)((JComboBox)c).getEditor().getEditorComponent() :
        find((Container)c, JTextComponent.class, 0);
      // A closed combo has no text to type into, so the item is picked instead.
      if (c instanceof JComboBox && !((JComboBox)c).isEditable())
        ((JComboBox)c).setSelectedItem(value);
      else
        text.setText(value);
      // Ends editing as Enter would. The editor may refuse the value, which is what the validation
      // tests rely on.
      if (table.isEditing())
        table.getCellEditor().stopCellEditing();
      return null;
    });
    idle();
  }

  /** Types a value into a text field as a user would (replacing its text) and presses Enter. */
  public static void type(JTextField field, String value) throws Exception {
    onEdt(() -> {
      // Replaces the whole text, then fires the field's action listeners as Enter does.
      field.selectAll();
      field.replaceSelection(value);
      field.postActionEvent();
      return null;
    });
    idle();
  }

  /** Clicks the button whose text or tooltip is the given one. */
  public void click(Container root, String label) throws Exception {
    onEdt(() -> {
      // Clicks the first match in depth-first order. The AssertionError is not an Exception, so it
      // escapes onEdt (off the event thread, wrapped by invokeAndWait).
      for (AbstractButton b : findAll(root, AbstractButton.class)) {
        if (label.equals(b.getText()) || label.equals(b.getToolTipText())) {
          b.doClick();
          return null;
        }
      }
      throw new AssertionError("no button " + label);
    });
  }

  /** Runs an action that opens a modal dialog, and answers the dialog (the newest one showing). */
  public JDialog openDialog(Runnable action) throws Exception {
    // invokeLater because a modal dialog blocks the call that opens it until it closes; waiting on
    // it would hang. Polls up to 200 × 50 ms, about 10 s. The last showing dialog in
    // Window.getWindows order is taken as the newest.
    SwingUtilities.invokeLater(action);
    for (int i = 0; i < 200; i++) {
      JDialog dialog = onEdt(() -> {
        JDialog newest = null;
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            newest = (JDialog)w;
          }
        }
        return newest;
      });
      if (dialog != null) {
        return dialog;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  /**
   * Two round trips, so that events queued by handlers ahead of the first one have also run.
   */
  public static void idle() throws Exception {
    onEdt(() -> null);
    onEdt(() -> null);
  }

  /**
   * Runs in place on the event thread, because invokeAndWait cannot be called from it. Exceptions
   * thrown by the call are rethrown on the caller's thread; Errors are not caught here.
   */
  public static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    Runnable r = () -> {
      try {
        result.set(call.call());
      } catch (Exception e) {
        failure.set(e);
      }
    };
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      SwingUtilities.invokeAndWait(r);
    }
    if (failure.get() != null) {
      throw failure.get();
    }
    return result.get();
  }

  public static <T> T find(Container root, Class<T> type, int index) {
    List<T> all = findAll(root, type);
    // Answers null instead of throwing when there are too few matches.
    return index < all.size() ? all.get(index) : null;
  }

  public static <T> List<T> findAll(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    // A component is counted before its children, so indices follow depth-first pre-order.
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(findAll((Container)c, type));
      }
    }
    return found;
  }
}
