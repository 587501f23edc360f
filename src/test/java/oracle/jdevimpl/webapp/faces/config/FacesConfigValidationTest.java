/*
 * Loads a faces-config.xml seeded with one instance of each mistake the overview editor checks,
 * then reads back what the table cells and the issue list report. The mistakes are duplicate names
 * and properties, an empty required class, a bad scope, wildcard and extension errors in view ids,
 * a missing target page, and duplicate navigation cases, renderers and validators. The cell helper
 * reduces a rendered cell to its border colour and tooltip, and the issues helper copies the XML
 * context's issue list as strings, both on the event thread. A third test types values into cells
 * and saves, showing which edits reach the file and which the editor refuses.
 */
package oracle.jdevimpl.webapp.faces.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.LineBorder;

import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.status.Issue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 8: the validation rules of faces-config content, as the overview
 * editor's cells show them and as they refuse cell edits.
 */
public class FacesConfigValidationTest {
  /**
   * Each element carries a mistake: login is named twice, the first bean repeats property user and
   * has scope page, the second has an empty class; the rule's view id has a wildcard mid-path, its
   * first case targets .html with a plain from-action, cases two and three are identical, and
   * renderers F/T and validator v repeat.
   */
  private static final String XML =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
    "<faces-config version=\"1.2\" xmlns=\"http://java.sun.com/xml/ns/javaee\">\n" +
    "  <managed-bean><managed-bean-name>login</managed-bean-name><managed-bean-class>sample.LoginBean</managed-bean-class>" +
    "<managed-bean-scope>page</managed-bean-scope>\n" +
    "    <managed-property><property-name>user</property-name></managed-property>" +
    "<managed-property><property-name>user</property-name></managed-property></managed-bean>\n" +
    "  <managed-bean><managed-bean-name>login</managed-bean-name><managed-bean-class></managed-bean-class>" +
    "<managed-bean-scope>none</managed-bean-scope></managed-bean>\n" +
    "  <navigation-rule><from-view-id>/pa*ges</from-view-id>\n" +
    "    <navigation-case><from-action>login</from-action><to-view-id>/index.html</to-view-id></navigation-case>\n" +
    "    <navigation-case><from-outcome>a</from-outcome><to-view-id>/missing.jsp</to-view-id></navigation-case>\n" +
    "    <navigation-case><from-outcome>a</from-outcome><to-view-id>/missing.jsp</to-view-id></navigation-case>\n" +
    "    <navigation-case><from-outcome>b</from-outcome><to-view-id>/missing.jsp</to-view-id></navigation-case>\n" +
    "  </navigation-rule>\n" +
    "  <render-kit>\n" +
    "    <renderer><component-family>F</component-family><renderer-type>T</renderer-type><renderer-class>A</renderer-class></renderer>\n" +
    "    <renderer><component-family>F</component-family><renderer-type>T</renderer-type><renderer-class>B</renderer-class></renderer>\n" +
    "    <renderer><component-family>F</component-family><renderer-type>U</renderer-type><renderer-class>C</renderer-class></renderer>\n" +
    "  </render-kit>\n" +
    "  <validator><validator-id>v</validator-id><validator-class>A</validator-class></validator>\n" +
    "  <validator><validator-id>v</validator-id><validator-class>B</validator-class></validator>\n" +
    "</faces-config>\n";
  /**
   * Prefixes the cell helper puts before the tooltip, so assertions can name the border colour as
   * plain text.
   */
  private static final String RED = "red ";
  private static final String ORANGE = "orange ";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set up afresh by the Before method for each test, so one test's edits never show in another.
   */
  private LauncherFixture _ide;

  @Before
  public void openTheMistakes() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    _ide.write("public_html/WEB-INF/faces-config.xml", XML);
    _ide.start();
  }

  @Test
  public void cellsShowEmptyAndNotUniqueValues() throws Exception {
    // Tab 0 holds the managed beans; its second table lists the selected bean's properties, where
    // the repeated user is row 1.
    Container beans = _ide.tab(0);
    assertTrue(cell(LauncherFixture.find(beans, JTable.class, 1), 1, 0).startsWith(RED + "Element property-name"));
    NiceTable table = LauncherFixture.find(beans, NiceTable.class, 0);
    LauncherFixture.onEdt(() -> {
      table.setSortColumn(2, true); // by scope: the second bean ("none") comes first
      return null;
    });
    assertEquals(ORANGE + "Element managed-bean-name of parent managed-bean should be unique among the children of " +
                 "faces-config.", cell(table, 0, 0));
    assertEquals(RED + "managed-bean-class is required", cell(table, 0, 1));
    // Row 1, the bean declared first, shows no tooltip, so the uniqueness warning marks only the
    // later duplicate.
    assertEquals("", cell(table, 1, 0));
    // Tab 2 lists validators; its second row, the repeated id v, gets the red mark.
    assertTrue(cell(LauncherFixture.find(_ide.tab(2), JTable.class, 0), 1, 0).startsWith(RED + "Element validator-id"));
    // Besides the cell marking, the empty class also lands in the editor's issue list as an error.
    assertTrue(issues().contains("error: Element managed-bean-class must contain text content."));
  }

  @Test
  public void cellsShowBadScopeFromActionAndViewIds() throws Exception {
    // Column 2 of the first bean holds the scope, and page is not among the values the message
    // accepts.
    assertEquals(RED + "Scope must be either request, session, application, or none.",
                 cell(LauncherFixture.find(_ide.tab(0), JTable.class, 0), 0, 2));
    // Selecting the rule first fills the cases table with its navigation cases.
    JTable cases = casesOfTheRule();
    assertEquals(RED + "The view id /pa*ges contains an invalid wildcard.",
                 cell(LauncherFixture.find(_ide.tab(1), JTable.class, 0), 0, 0));
    assertEquals(RED + "The view id /index.html contains an invalid extension", cell(cases, 0, 0));
    // A plain word such as login fails here, while the edit test below shows a #{...} expression
    // is accepted.
    assertTrue(cell(cases, 0, 1).startsWith(RED + "from-action must be a method binding expression"));
    // Row 1 targets a page the sample project does not have, so the existence check reports it.
    assertEquals(RED + "The file /missing.jsp was not found under the HTML root", cell(cases, 1, 0));
    List<String> issues = issues();
    // Cases one and two repeat each other and give a warning, while the repeated renderer gives an
    // error; the third case, outcome b, is no duplicate.
    assertTrue(issues.contains("warning: Duplicate navigation case: to-view-id is /missing.jsp, from-action is null, " +
                               "from-outcome is a"));
    assertTrue(issues.contains("error: Duplicate renderer: component-family is F, renderer-type is T"));
  }

  @Test
  public void refusedEditsAreNotWritten() throws Exception {
    JTable beans = LauncherFixture.find(_ide.tab(0), JTable.class, 0);
    // With no sorting in this test, row 1 is the second login bean; renaming it to user makes the
    // names unique.
    _ide.edit(beans, 1, 0, "user");
    // Renaming row 0 to user as well would repeat the name just set, so this edit is refused and
    // the first bean keeps login.
    _ide.edit(beans, 0, 0, "user");
    JTable cases = casesOfTheRule();
    // An expression is accepted for from-action, while the plain word go in the next row is
    // refused, so only #{login.go} reaches the file.
    _ide.edit(cases, 0, 1, "#{login.go}");
    _ide.edit(cases, 1, 1, "go");
    // Setting the fourth case's outcome to a would repeat the other a cases; the edit is refused
    // and the cell goes back to b, as the last assertion checks.
    _ide.edit(cases, 3, 2, "a");
    // Tab 6 holds render kits; selecting the first kit fills the second table with its renderers.
    Container kits = _ide.tab(6);
    LauncherFixture.onEdt(() -> {
      LauncherFixture.find(kits, JTable.class, 0).changeSelection(0, 0, false, false);
      return null;
    });
    // Giving renderer C the type T would repeat F/T, so renderer-type U stays in the file.
    _ide.edit(LauncherFixture.find(kits, JTable.class, 1), 2, 1, "T");
    // Only saving writes to disk, so the read below sees just the edits the editor accepted.
    _ide.saveAll();

    String xml = _ide.read("public_html/WEB-INF/faces-config.xml");
    assertTrue(xml, xml.matches("(?s).*>login</managed-bean-name>.*>user</managed-bean-name>.*"));
    assertTrue(xml, xml.contains("<from-action>#{login.go}</from-action>") && !xml.contains(">go<"));
    assertTrue(xml, xml.contains("<from-outcome>b</from-outcome>"));
    assertTrue(xml, xml.contains("<renderer-type>U</renderer-type>"));
    assertEquals("b", LauncherFixture.onEdt(() -> cases.getValueAt(3, 2)));
  }

  /**
   * Selects the first navigation rule, and idle lets the detail table refresh before it is looked
   * up and answered.
   */
  private JTable casesOfTheRule() throws Exception {
    Container rules = _ide.tab(1);
    LauncherFixture.onEdt(() -> {
      LauncherFixture.find(rules, JTable.class, 0).changeSelection(0, 0, false, false);
      return null;
    });
    LauncherFixture.idle();
    return LauncherFixture.find(rules, JTable.class, 1);
  }

  /** The border colour and tooltip the cell's renderer shows ("" if none). */
  private static String cell(JTable table, int row, int column) throws Exception {
    // Runs the cell's renderer as the table would when painting, on the event thread, and inspects
    // the resulting component.
    return LauncherFixture.onEdt(() -> {
      JComponent c = (JComponent)table.prepareRenderer(table.getCellRenderer(row, column), row, column);
      if (c.getToolTipText() == null) {
        return "";
      }
      // The cast assumes any cell with a tooltip has a LineBorder; colours other than red and
      // orange are printed with Color's own text.
      Color color = ((LineBorder)c.getBorder()).getLineColor();
      return (Color.RED.equals(color) ? RED : Color.ORANGE.equals(color) ? ORANGE : color + " ") + c.getToolTipText();
    });
  }

  private List<String> issues() throws Exception {
    return LauncherFixture.onEdt(() -> {
      List<String> list = new ArrayList<String>();
      // Each issue is reduced to its toString, which the tests match as whole strings such as
      // "error: " followed by the message.
      for (Issue issue : _ide.editor().getJDevXmlContext().getIssueList()) {
        list.add(issue.toString());
      }
      return list;
    });
  }
}
