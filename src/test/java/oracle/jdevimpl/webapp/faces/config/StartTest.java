/*
 * Starts the launcher on the sample and checks, in one pass, the editor registered for
 * faces-config nodes, the frame's tab title, the ten tabs of the editor, the help topic asked for
 * from the managed-beans tab, and that renaming a bean in its table reaches the saved file. The
 * help request is caught by a temporary handler on the help system's logger, and the topic is read
 * from the logged message.
 */
package oracle.jdevimpl.webapp.faces.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start: the launcher loads the extension through its manifest and opens
 * the sample's faces-config.xml in the overview editor.
 */
public class StartTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void opensTheSampleAndSavesAnEdit() throws Exception {
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot()).start();

    // The default editor for the node class must be the overview editor, and the editor opened at
    // start must be an instance of it.
    assertEquals(FacesConfigEditor.class,
                 EditorManager.getEditorManager().getDefaultEditorClass(FacesConfigNode.class));
    assertTrue(ide.editor() instanceof FacesConfigEditor);

    Container frame = ide.launcher().getFrame().getContentPane();
    assertEquals("faces-config.xml - Overview", LauncherFixture.find(frame, JTabbedPane.class, 0).getTitleAt(0));
    JTabbedPane tabs = LauncherFixture.find((Container)ide.editor().getGUI(), JTabbedPane.class, 0);
    assertEquals(10, tabs.getTabCount());
    JTable beans = LauncherFixture.find(ide.tab(0), JTable.class, 0);
    List<String> topics = new ArrayList<String>();
    // A handler on the logger named after HelpSystem collects each logged message while Help is
    // clicked; removing it right after keeps later logging out of the list.
    Logger help = Logger.getLogger(HelpSystem.class.getName());
    Handler handler = new Handler() {
      public void publish(LogRecord r) { topics.add(r.getMessage()); }
      public void flush() { }
      public void close() { }
    };
    help.addHandler(handler);
    // Tab 0 was just selected, so the topic asked for is the managed beans page.
    ide.click(frame, "Help");
    help.removeHandler(handler);
    assertEquals("[Help topic requested: f1_sfconfig_managedbeans_html]", topics.toString());
    // The sample's bean table has three rows, with login in the first.
    assertEquals(3, beans.getRowCount());
    assertEquals("login", beans.getValueAt(0, 0));

    // The rename goes through the cell editor and reaches disk only after saveAll.
    ide.edit(beans, 0, 0, "signIn");
    ide.saveAll();
    String xml = ide.read("public_html/WEB-INF/faces-config.xml");
    assertTrue(xml, xml.contains("<managed-bean-name>signIn</managed-bean-name>"));
  }
}
