/*
 * Works the Application and Factory tabs of the overview editor on the sample and checks each
 * change in the saved XML. Text fields are typed into and confirmed with Enter, class fields are
 * filled through a Browse dialog, and table rows are added and deleted. After saving, most tests
 * change the file's text buffer directly, as the code editor would, and check that the open fields
 * and tables pick up the new text. The helpers share the fixture field set by open or by the test
 * itself, and every GUI step runs on the event thread followed by an idle wait.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;
import oracle.jdevimpl.webapp.faces.config.flateditor.application.LocaleConfigPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 19 and 23: the Application tab (class pickers, default render kit,
 * resource bundles, locale config) and the Factory tab, on the sample.
 */
public class ApplicationFactoryTabsTest {
  /**
   * The config's path inside the copied sample, used for both writing and reading it.
   */
  private static final String FC = "public_html/WEB-INF/faces-config.xml";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Set in each test through open or directly, before any helper uses it.
   */
  private LauncherFixture _ide;

  /** The sample with the given faces-config.xml body (null: the sample's). */
  private Container open(int tab, String body) throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // A null body keeps the sample's own file; otherwise the whole file is replaced by a 1.2
    // config in the javaee namespace wrapping the body.
    if (body != null) {
      _ide.write(FC, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<faces-config version=\"1.2\" " +
                 "xmlns=\"http://java.sun.com/xml/ns/javaee\">\n" + body + "</faces-config>\n");
    }
    // Starting after the write makes the editor open the replaced file.
    return _ide.start().tab(tab);
  }

  /**
   * Fields come in component-tree order, so tests pick them by index; on the Application tab index
   * 2 is the message bundle.
   */
  private static List<ModelessEditorTextField> fields(Container tab) {
    return LauncherFixture.findAll(tab, ModelessEditorTextField.class);
  }

  /** Types into the field and presses Enter. */
  private static void type(ModelessEditorTextField field, String text) throws Exception {
    LauncherFixture.onEdt(() -> {
      // Selecting all first makes the new text replace the old value rather than extend it;
      // postActionEvent stands in for the Enter key.
      field.selectAll();
      field.replaceSelection(text);
      field.postActionEvent();
      return null;
    });
    LauncherFixture.idle();
  }

  /** Changes the file's text in its buffer, as the code editor does. */
  private void outsideEdit(String from, String to) throws Exception {
    LauncherFixture.onEdt(() -> {
      // The cast expects the open config to be a text node; the change goes through its buffer,
      // not through the GUI.
      TextNode node = (TextNode)_ide.editor().getContext().getNode();
      String text = node.acquireTextBuffer().getText();
      // Fails early when the text to replace is absent, since a replace with no match would leave
      // the buffer as it was and the later checks would mislead.
      assertTrue(text, text.contains(from));
      node.acquireTextBuffer().setText(text.replace(from, to));
      return null;
    });
    // Lets the editor refresh its fields from the changed buffer before the caller reads them.
    LauncherFixture.idle();
  }

  /** Browses with the index-th Browse button and picks a class. */
  private List<String> browse(Container tab, int index, String pick) throws Exception {
    // Only buttons labelled Browse... are kept, so index counts Browse buttons in tree order, not
    // all buttons.
    List<AbstractButton> buttons = new ArrayList<AbstractButton>();
    for (AbstractButton b : LauncherFixture.findAll(tab, AbstractButton.class)) {
      if ("Browse...".equals(b.getText())) {
        buttons.add(b);
      }
    }
    // openDialog runs the click later on the event thread and polls for the newest showing dialog,
    // since a modal dialog would block a direct click.
    JDialog dialog = _ide.openDialog(buttons.get(index)::doClick);
    List<String> names = new ArrayList<String>();
    // The callable records every class the dialog lists, selects pick, and answers OK, the label
    // of the button then clicked to close the dialog.
    _ide.click(dialog, LauncherFixture.onEdt(() -> {
      JList<?> list = LauncherFixture.find(dialog.getContentPane(), JList.class, 0);
      for (int i = 0; i < list.getModel().getSize(); i++) {
        names.add((String)list.getModel().getElementAt(i));
      }
      list.setSelectedValue(pick, false);
      return "OK";
    }));
    LauncherFixture.idle();
    // The list is what the picker offered, such as the two ActionListener types in the first test.
    return names;
  }

  @Test
  public void applicationClassPickersAndRenderKit() throws Exception {
    // Tab 4 is the Application tab.
    Container tab = open(4, null);
    List<ModelessEditorTextField> f = fields(tab);
    assertEquals("sample.Messages", f.get(2).getText());

    List<String> listeners = browse(tab, 0, "javax.faces.event.MethodExpressionActionListener");
    assertEquals("[javax.faces.event.ActionListener, javax.faces.event.MethodExpressionActionListener]",
                 listeners.toString());
    // Field 1 is the default render kit, 2 the message bundle and 8 the EL resolver; the saved
    // order differs from the typing order.
    type(f.get(1), "sample.kit");
    type(f.get(2), "sample.Texts");
    type(f.get(8), "sample.ElResolver");
    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<application><message-bundle>sample.Texts</message-bundle><locale-config>"));
    assertTrue(xml, xml.contains("</resource-bundle>" +
               "<action-listener>javax.faces.event.MethodExpressionActionListener</action-listener>" +
               "<default-render-kit-id>sample.kit</default-render-kit-id>" +
               "<el-resolver>sample.ElResolver</el-resolver></application>"));

    // The buffer change reaches field 2, while field 1 keeps its value.
    outsideEdit("sample.Texts", "sample.Strings");
    assertEquals("sample.Strings", f.get(2).getText());
    assertEquals("sample.kit", f.get(1).getText());
  }

  @Test
  public void classPickerWithoutTheJsfApiOffersEveryClass() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // Without lib/jsf-api.jar the picker still lists, and accepts, a project class such as
    // sample.LoginBean.
    assertTrue(_ide.file("lib/jsf-api.jar").delete());
    Container tab = _ide.start().tab(4);
    List<String> listeners = browse(tab, 0, "sample.LoginBean");
    assertTrue(listeners.toString(), listeners.contains("sample.LoginBean"));
    assertEquals("sample.LoginBean", fields(tab).get(0).getText());
  }

  @Test
  public void readOnlyConfigStaysReadOnlyAfterAReload() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // Packs a copy of the config into ro.jar as META-INF/faces-config.xml; the config opened from
    // the jar is shown read-only.
    _ide.jar("ro.jar", _ide.read(FC));
    _ide.start();
    LauncherFixture.onEdt(() -> {
      // Opening the jarred config by a jar URL makes its editor the current one, so tab and fields
      // work on it.
      URL url = URLFactory.newJarURL(URLFactory.newFileURL(_ide.file("ro.jar").getPath()), "META-INF/faces-config.xml");
      return EditorManager.getEditorManager().openEditor(NodeFactory.findOrCreate(FacesConfigNode.class, url));
    });
    List<ModelessEditorTextField> f = fields(_ide.tab(4));
    // The bundle field starts read-only and must still be so after the buffer changes and the
    // fields reload.
    assertFalse(f.get(2).isEditable());
    outsideEdit("sample.Messages", "sample.Texts");
    assertEquals("sample.Texts", f.get(2).getText());
    assertFalse(f.get(2).isEditable());
  }

  @Test
  public void resourceBundles() throws Exception {
    Container tab = open(4, null);
    JTable table = LauncherFixture.find(tab, JTable.class, 0);
    // The sample has one bundle; Add appends an empty second row.
    _ide.click(tab, "Add");
    LauncherFixture.idle();
    assertEquals(2, table.getRowCount());
    // Column 0 holds the base name and column 1 the var.
    _ide.edit(table, 1, 1, "texts");
    _ide.edit(table, 1, 0, "sample.Texts");
    _ide.edit(table, 0, 1, "words");
    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<resource-bundle><base-name>sample.Labels</base-name><var>words</var>" +
               "</resource-bundle><resource-bundle><base-name>sample.Texts</base-name><var>texts</var>"));

    LauncherFixture.select(table, 0);
    // Deleting the selected first row leaves sample.Texts directly after locale-config.
    _ide.click(tab, "Delete");
    LauncherFixture.idle();
    assertEquals(1, table.getRowCount());
    assertTrue(_ide.saved().contains("</locale-config><resource-bundle><base-name>sample.Texts<"));

    outsideEdit("<var>texts</var>", "<var>strings</var>");
    assertEquals("strings", table.getValueAt(0, 1));
  }

  @Test
  public void localeConfigCreatedOnFirstEdit() throws Exception {
    // The body holds only a factory, so there is no application element yet; the first edit must
    // create application and locale-config after it.
    Container tab = open(4, "  <factory/>\n");
    LocaleConfigPanel panel = LauncherFixture.find(tab, LocaleConfigPanel.class, 0);
    JTable table = LauncherFixture.find(panel, JTable.class, 0);
    // Add in the locale panel appends an empty supported-locale row.
    _ide.click(panel, "Add");
    LauncherFixture.idle();
    _ide.edit(table, 0, 0, "fr");
    // Field 9 of the tab is the default locale.
    ModelessEditorTextField defaultLocale = fields(tab).get(9);
    type(defaultLocale, "en");
    String xml = _ide.saved();
    // default-locale is written before supported-locale although it was typed second.
    assertTrue(xml, xml.contains("<factory/><application><locale-config><default-locale>en</default-locale>" +
               "<supported-locale>fr</supported-locale></locale-config></application>"));

    // Clearing the field removes the default-locale element, while the supported locale stays.
    type(defaultLocale, "");
    assertTrue(_ide.saved().contains("<locale-config><supported-locale>fr</supported-locale></locale-config>"));

    // A default locale inserted by text edit shows up in the field, and the table row is
    // unchanged.
    outsideEdit("<locale-config>", "<locale-config><default-locale>de</default-locale>");
    assertEquals("de", defaultLocale.getText());
    assertEquals("fr", table.getValueAt(0, 0));
  }

  @Test
  public void factoryPickersCreateTheFactory() throws Exception {
    // Tab 8 is the Factory tab; the body has an application but no factory, so the factory element
    // gets created after it.
    Container tab = open(8, "  <application/>\n");
    List<ModelessEditorTextField> f = fields(tab);
    // The second Browse button fills field 1, the faces context factory, from a list of the base
    // factory type and its sample implementation.
    List<String> factories = browse(tab, 1, "sample.SampleFacesContextFactory");
    assertEquals("[javax.faces.context.FacesContextFactory, sample.SampleFacesContextFactory]",
                 factories.toString());
    // Typing twice into field 3 replaces the value, so a single render-kit-factory holds the
    // second name.
    type(f.get(3), "sample.Kits");
    type(f.get(3), "sample.RenderKits");
    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<application/><factory>" +
               "<faces-context-factory>sample.SampleFacesContextFactory</faces-context-factory>" +
               "<render-kit-factory>sample.RenderKits</render-kit-factory></factory>"));

    // Changing the name in the buffer updates field 3 and leaves field 1 as it was.
    outsideEdit("sample.RenderKits", "sample.Kits");
    assertEquals("sample.Kits", f.get(3).getText());
    assertEquals("sample.SampleFacesContextFactory", f.get(1).getText());
  }
}
