/*
 * Drives the overview editor's Referenced Beans, Life Cycle and Render Kits tabs through a
 * launcher fixture started on a copy of the sample project. The tests edit table cells and click
 * Add and Delete, then check both the tables and the saved faces-config XML. Each test puts its
 * own started fixture in `_ide`, and the helpers click, saved and the fixture calls all read that
 * field, so a test must start the fixture before using them. saved pulls only the elements of one
 * name out of the saved text, so each assertion compares a single kind of element.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import oracle.jdevimpl.webapp.faces.config.LauncherFixture;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.renderer.RenderersPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 20, 21, 22: the Referenced Beans, Life Cycle and Render Kits tabs on the sample.
 */
public class ReferencedBeansLifeCycleRenderKitsTest {
  /**
   * Path relative to the project root; the life cycle test reads and rewrites this file before the
   * fixture starts.
   */
  private static final String CONFIG = "public_html/WEB-INF/faces-config.xml";

  /**
   * JUnit gives each test a fresh directory and deletes it afterwards; the sample is copied into
   * its root.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private LauncherFixture _ide;

  @Test
  public void referencedBeansTabEditsAddsAndDeletes() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    // Tab indices follow the category order the structure pane lists (0 Managed Beans through 9
    // Components), so 5 is Referenced Beans.
    Container tab = _ide.tab(5);
    JTable beans = table(tab);
    // Row 0 is the sample's existing referenced bean, renamed in place; column 0 is the name and
    // column 1 the class.
    _ide.edit(beans, 0, 0, "clients");
    _ide.edit(beans, 0, 1, "sample.ClientList");
    // Add appends row 1, which the next two edits fill.
    click(tab, "Add");
    _ide.edit(beans, 1, 0, "orders");
    _ide.edit(beans, 1, 1, "sample.OrderList");
    select(beans, 0);
    click(tab, "Delete");
    // Deleting row 0 leaves only the added bean.
    assertEquals(1, beans.getRowCount());
    // saved concatenates every referenced-bean element, so this equality also proves that the
    // renamed clients bean is gone from the file.
    assertEquals("<referenced-bean><referenced-bean-name>orders</referenced-bean-name>"
                 + "<referenced-bean-class>sample.OrderList</referenced-bean-class></referenced-bean>",
                 saved("referenced-bean"));
  }

  @Test
  public void lifeCycleTabEditsAddsAndDeletesPhaseListeners() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    // Index 7 is the Life Cycle tab.
    Container tab = _ide.tab(7);
    JTable listeners = table(tab);
    _ide.edit(listeners, 0, 0, "sample.P1");
    click(tab, "Add");
    _ide.edit(listeners, 1, 0, "sample.P2");
    select(listeners, 0);
    click(tab, "Delete");
    // After row 0 is deleted, the second listener moves up to row 0.
    assertEquals("sample.P2", listeners.getValueAt(0, 0));
    assertEquals("<lifecycle><phase-listener>sample.P2</phase-listener></lifecycle>", saved("lifecycle"));
  }

  @Test
  public void lifeCycleTabCreatesTheLifeCycleOnTheFirstAdd() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // The (?s) flag lets .* cross line breaks, so the whole lifecycle element is removed however
    // many lines it spans, and the tab opens with nothing to show.
    _ide.write(CONFIG, _ide.read(CONFIG).replaceAll("(?s)<lifecycle>.*</lifecycle>", ""));
    _ide.start();
    Container tab = _ide.tab(7);
    assertEquals(0, table(tab).getRowCount());
    // With no lifecycle element in the file, this first Add has to create the lifecycle as well as
    // its first phase-listener.
    click(tab, "Add");
    _ide.edit(table(tab), 0, 0, "sample.P1");
    click(tab, "Add");
    assertEquals(2, table(tab).getRowCount());
    // The second Add is never edited, so it is saved as the empty element <phase-listener/>.
    assertEquals("<lifecycle><phase-listener>sample.P1</phase-listener><phase-listener/></lifecycle>",
                 saved("lifecycle"));
  }

  @Test
  public void renderKitsTabEditsKitsRenderersAttributesAndFacets() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    Container tab = _ide.tab(6);
    JTable kits = table(tab);
    // The default kit id comes from the editor's translated strings, so the expected value follows
    // whatever text those strings hold.
    String defaultId = FacesConfigEditor.getTranslatedString("RENDERKIT_DEFAULT");
    assertEquals(defaultId, kits.getValueAt(0, 0));
    Container renderers = LauncherFixture.find(tab, RenderersPanel.class, 0);
    // The renderers' Add button starts disabled even though a kit row is shown.
    assertFalse(addButton(renderers).isEnabled());

    // Column 1 is the kit class; after this edit the renderers table lists the sample's renderer,
    // with its class in column 2.
    _ide.edit(kits, 0, 1, "sample.KitClass");
    assertEquals("sample.StarsRenderer", table(renderers).getValueAt(0, 2));
    // Details panels keep their Add and Delete buttons on the parent header, hence getParent().
    click(renderers.getParent(), "Add");
    _ide.edit(table(renderers), 1, 0, "sample.Rating");
    _ide.edit(table(renderers), 1, 1, "sample.Bars");
    _ide.edit(table(renderers), 1, 2, "sample.BarsRenderer");
    // The attributes and facets panels follow the selected renderer, here the row 1 just added.
    Container attributes = LauncherFixture.find(tab, AttributesPanel.class, 0);
    click(attributes.getParent(), "Add");
    _ide.edit(table(attributes), 0, 0, "size");
    _ide.edit(table(attributes), 0, 1, "java.lang.Integer");
    Container facets = LauncherFixture.find(tab, FacetsPanel.class, 0);
    click(facets.getParent(), "Add");
    _ide.edit(table(facets), 0, 0, "footer");
    // Deleting row 0, the sample's StarsRenderer, leaves only the new renderer.
    select(table(renderers), 0);
    click(renderers.getParent(), "Delete");
    // The facet is written before the attribute even though the attribute was added first, so new
    // elements land in the order the file format requires.
    assertEquals("<render-kit><render-kit-class>sample.KitClass</render-kit-class><renderer>"
                 + "<component-family>sample.Rating</component-family><renderer-type>sample.Bars</renderer-type>"
                 + "<renderer-class>sample.BarsRenderer</renderer-class><facet><facet-name>footer</facet-name></facet>"
                 + "<attribute><attribute-name>size</attribute-name><attribute-class>java.lang.Integer</attribute-class>"
                 + "</attribute></renderer></render-kit>", saved("render-kit"));

    // deleting the only kit leaves the renderers' Add off, adding one shows the default id
    select(kits, 0);
    click(tab, "Delete");
    assertEquals(0, kits.getRowCount());
    assertFalse(addButton(renderers).isEnabled());
    // Adding a kit after the table was emptied shows the default id, an empty renderers table and
    // an enabled renderers Add button.
    click(tab, "Add");
    assertEquals(defaultId, kits.getValueAt(0, 0));
    assertEquals(0, table(renderers).getRowCount());
    assertTrue(addButton(renderers).isEnabled());
    // The new kit is saved as an empty element; the default id appears only in the table.
    assertEquals("<render-kit/>", saved("render-kit"));
  }

  private void click(Container root, String label) throws Exception {
    // Waiting for the fixture to go idle lets the UI finish reacting to the click before the next
    // step reads tables or buttons.
    _ide.click(root, label);
    LauncherFixture.idle();
  }

  private static JTable table(Container panel) {
    return LauncherFixture.find(panel, JTable.class, 0);
  }

  /**
   * Finds the Add button among all buttons under the panel's parent by its tooltip. Returns null
   * when there is none, in which case the caller's isEnabled() throws a NullPointerException.
   */
  private static AbstractButton addButton(Container panel) {
    for (AbstractButton b : LauncherFixture.findAll(panel.getParent(), AbstractButton.class)) {
      if ("Add".equals(b.getToolTipText())) {
        return b;
      }
    }
    return null;
  }

  /** Saves, and answers the saved file's elements of the given name, blanks between tags removed. */
  private String saved(String element) throws Exception {
    String found = "";
    // The alternation matches both the self-closing form and the full form. The reluctant .*?
    // stops at the first closing tag, so repeated elements match one by one; for example
    // "lifecycle" matches the whole "<lifecycle>…</lifecycle>". Without (?s), an element that
    // spans line breaks is not matched.
    java.util.regex.Matcher m = java.util.regex.Pattern.compile(
        "<" + element + "/>|<" + element + ">.*?</" + element + ">").matcher(_ide.saved());
    while (m.find()) {
      // Matches are joined with no separator, and the result is "" when there are none.
      found += m.group();
    }
    return found;
  }
}
