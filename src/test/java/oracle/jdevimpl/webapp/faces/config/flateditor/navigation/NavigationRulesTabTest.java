/*
 * Drives the faces-config editor's Navigation Rules tab through LauncherFixture, each test on the
 * sample project under its own temporary folder. The first test edits rules and cases in the
 * tables, deletes sample entries, saves, and checks the written XML. The second registers an extra
 * outcomes provider and checks the from-action combo choices. The third checks the view-id combo
 * choices and the URL chooser. Each test stores its fixture in _ide, which picker reads, so picker
 * works only after the test has started the fixture; cell editors and the chooser are driven on
 * the event thread through onEdt.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTree;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.model.Project;
import oracle.javatools.ui.HeaderPanel;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProvider;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProviderRegistry;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Node;

/**
 * Jobs 16, 30 and 31: the Navigation Rules tab with its cases, the from-action
 * choices of the outcome providers and the view-id picker, on the sample.
 */
public class NavigationRulesTabTest {
  /**
   * Gives each test a fresh, empty root that LauncherFixture.onSample builds the project under.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Assigned at the start of every test.
   */
  private LauncherFixture _ide;

  @Test
  public void rulesAndCasesWrittenToXml() throws Exception {
    // Nothing is written before launch, so onSample and start are chained.
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    // Tab 1 holds the rules table; the sample opens with two rules, and a rule without a
    // from-view-id is listed as the placeholder text checked below.
    Container tab = _ide.tab(1);
    JTable rules = LauncherFixture.find(tab, JTable.class, 0);
    assertEquals("/index.jsp", rules.getValueAt(0, 0));
    assertEquals("<Global Navigation Rule>", rules.getValueAt(1, 0));

    // The rules Add is found in the whole tab; the new row lands at index 2, after the two sample
    // rules.
    _ide.click(tab, "Add");
    _ide.edit(rules, 2, 0, "/pages/*");
    select(rules, 2);
    // Selecting the row retitles the header panel around the cases panel with the rule's
    // from-view-id plus a trailing space.
    assertEquals("Navigation Cases: /pages/* ", ((HeaderPanel)casesPanel(tab).getParent()).getHeader().getText());
    // The search is limited to the cases panel's parent so that this Add is the cases one, not the
    // tab's rules Add.
    _ide.click(casesPanel(tab).getParent(), "Add");
    JTable cases = LauncherFixture.find(casesPanel(tab), JTable.class, 0);
    // Cases columns as the XML check confirms: 0 to-view-id, 1 from-action, 2 from-outcome, 3
    // redirect.
    _ide.edit(cases, 0, 0, "/index.jsp");
    _ide.edit(cases, 0, 1, "#{login.logout}");
    _ide.edit(cases, 0, 2, "bye");
    LauncherFixture.onEdt(() -> { // a click on the Redirect check box
      // The redirect editor is a button, so it is toggled with doClick rather than through edit.
      cases.editCellAt(0, 3);
      ((AbstractButton)cases.getEditorComponent()).doClick();
      return null;
    });
    assertEquals(Boolean.TRUE, cases.getValueAt(0, 3));

    // The same cases table is reused; it now lists the global rule's cases, whose first one has
    // outcome home, as the negative check below shows.
    select(rules, 1); // the global rule loses its case
    select(cases, 0);
    _ide.click(casesPanel(tab).getParent(), "Delete");
    // Rule 0 is /index.jsp; its from-view-id must be absent from the saved file.
    select(rules, 0);
    _ide.click(tab, "Delete");

    _ide.saveAll();
    // Whitespace between tags is dropped so the checks do not depend on the indentation the saver
    // writes.
    String xml = _ide.read("public_html/WEB-INF/faces-config.xml").replaceAll(">\\s+<", "><");
    assertFalse(xml, xml.contains("/index.jsp</from-view-id>") || xml.contains("<from-outcome>home"));
    // Case children appear in schema order (from-action, from-outcome, to-view-id, redirect)
    // although to-view-id was edited first.
    assertTrue(xml, xml.contains("<navigation-rule><from-view-id>/pages/*</from-view-id><navigation-case>" +
      "<from-action>#{login.logout}</from-action><from-outcome>bye</from-outcome>" +
      "<to-view-id>/index.jsp</to-view-id><redirect/></navigation-case></navigation-rule>"));
  }

  @Test
  public void fromActionChoicesComeFromTheBeanClasses() throws Exception {
    // Not started yet, so the extra bean source exists when the project loads.
    _ide = LauncherFixture.onSample(folder.getRoot());
    // Of these four methods only buy, a public no-argument method returning String, appears among
    // the choices below; pay takes an argument and count returns int.
    _ide.write("src/sample/ShopBean.java", "package sample;\npublic class ShopBean {\n" +
      "  public String buy() { return \"home\"; }\n  public String pay(int n) { return null; }\n" +
      "  public int count() { return 0; }\n  public String toString() { return \"shop\"; }\n}\n");
    _ide.start();
    // the cart bean now is a ShopBean (not saved: the open config counts)
    _ide.edit(LauncherFixture.find(_ide.tab(0), JTable.class, 0), 1, 1, "sample.ShopBean");
    // another extension's provider: its values join those of the beans, once each
    NavigationRuleOutcomesProvider flow = new NavigationRuleOutcomesProvider() {
      // Called with the selected rule's from-view-id, so rule /index.jsp yields #{flow/index.jsp};
      // #{login.login} repeats a bean choice.
      public Set<String> getFromOutcomes(Project project, String fromViewId) {
        return new TreeSet<String>(Arrays.asList("#{login.login}", "#{flow" + fromViewId + "}"));
      }
    };
    // The registry is shared, so the provider is removed in finally to keep it out of other tests.
    NavigationRuleOutcomesProviderRegistry.addNavigationRuleOutcomesProvider(flow);
    try {
      Container tab = _ide.tab(1);
      // Rule 0 (/index.jsp) supplies the fromViewId the provider receives.
      select(LauncherFixture.find(tab, JTable.class, 0), 0);
      JTable cases = LauncherFixture.find(casesPanel(tab), JTable.class, 0);
      // The bean choices come first in sorted order, then the provider's new value; #{login.login}
      // appears once. getUserName is offered as a no-argument String method, setUserName is not,
      // and the retyped cart bean offers buy.
      assertEquals(Arrays.asList("#{cart.buy}", "#{login.getUserName}", "#{login.login}", "#{login.logout}",
                                 "#{flow/index.jsp}"), choices(cases, 1));
    } finally {
      NavigationRuleOutcomesProviderRegistry.removeNavigationRuleOutcomesProvider(flow);
    }
  }

  @Test
  public void viewIdValuesAndChooser() throws Exception {
    // Not started yet, so the two extra pages exist when the project loads.
    _ide = LauncherFixture.onSample(folder.getRoot());
    _ide.write("public_html/pages/order.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\"/>");
    _ide.write("public_html/pages/notes.html", "<p/>");
    Container tab = _ide.start().tab(1);
    JTable rules = LauncherFixture.find(tab, JTable.class, 0);
    select(rules, 0);
    // notes.html is absent from the expected list, while the .jspx page is offered beside the .jsp
    // pages.
    List<String> pages = Arrays.asList("/index.jsp", "/pages/order.jspx", "/pages/welcome.jsp");
    // Column 0 of the rules table is from-view-id.
    assertEquals(pages, choices(rules, 0));
    // Column 0 of the cases table is to-view-id and offers the same pages.
    assertEquals(pages, choices(LauncherFixture.find(casesPanel(tab), JTable.class, 0), 0));

    // the chooser, as the inspector shows it for from-view-id and to-view-id
    LauncherFixture.onEdt(() -> {
      URLPickerPropertyEditor from = picker("from-view-id"), to = picker("to-view-id");
      // Choosing a folder for from-view-id gives a wildcard pattern.
      assertEquals("/pages/*", pick(from, "pages"));
      // The folder row is not taken for to-view-id, so the value is still /pages/welcome.jsp.
      assertEquals("/pages/welcome.jsp", pick(to, "pages")); // no folder here
      assertEquals("/index.jsp", pick(to, "index.jsp"));
      return null;
    });
  }

  /**
   * Builds a URLPickerPropertyEditor for the first element of that local name in the open editor's
   * document, its value set to the element's text.
   */
  private URLPickerPropertyEditor picker(String element) {
    JDevXmlContext context = _ide.editor().getJDevXmlContext();
    // The wildcard namespace matches the faces-config namespace without naming it; item(0) is the
    // first match in document order.
    Node node = context.getModel().getDocument().getElementsByTagNameNS("*", element).item(0);
    URLPickerPropertyEditor editor = new URLPickerPropertyEditor();
    editor.setContext(PropertyEditorContext.create(context, context.getModel().getNodeXmlKey(node), node, node, null,
                                                   node.getParentNode(), node));
    // The custom editor is built before setValue; pick later searches that editor's component for
    // its tree.
    editor.getCustomEditor();
    editor.setValue(node.getTextContent());
    return editor;
  }

  /** Selects the chooser's tree item of the given name; answers the editor's value. */
  private static String pick(URLPickerPropertyEditor editor, String name) {
    // Rows are expanded while the loop runs, so getRowCount grows and the children of each
    // expanded row are visited later in the same pass.
    JTree tree = LauncherFixture.find((Container)editor.getCustomEditor(), JTree.class, 0);
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
      // Every matching row is selected in turn, so when several rows share the name the last one
      // wins.
      if (name.equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
        tree.setSelectionRow(row);
      }
    }
    // If the editor does not take the selection, the value set before is returned unchanged.
    return (String)editor.getValue();
  }

  private static NavigationCasesPanel casesPanel(Container tab) {
    // The tab holds one cases panel; the first found is used.
    return LauncherFixture.find(tab, NavigationCasesPanel.class, 0);
  }

  /** The values the cell editor of the column offers. */
  private static List<String> choices(JTable table, int column) throws Exception {
    return LauncherFixture.onEdt(() -> {
      // Editing row 0 makes the column's combo editor, so the table needs at least one row.
      table.editCellAt(0, column);
      JComboBox combo = (JComboBox)table.getEditorComponent();
      List<String> items = new ArrayList<String>();
      for (int i = 0; i < combo.getItemCount(); i++) {
        items.add((String)combo.getItemAt(i));
      }
      // Cancelling keeps this probe from writing a value back into the table.
      table.getCellEditor().cancelCellEditing();
      return items;
    });
  }
}
