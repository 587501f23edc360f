/*
 * Works the Managed Beans tab on the sample, whose beans are login, cart and colors in rows 0 to
 * 2. @Before starts the fixture and finds the tab panel and its beans table. Which details panel
 * the tab shows depends on the selected row and the bean's class: managed properties, map entries
 * or list entries. _details selects a row, then finds the panel anywhere in the tab. Other tests
 * check the new-bean dialog's validation and the classes that ClassGenerator writes.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ClassGenerator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 13, 14, 15 and 37: the Managed Beans tab of the overview editor on the
 * sample (beans login, cart with a map property, colors a java.util.ArrayList).
 */
public class ManagedBeansTabTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private LauncherFixture _ide;
  private ManagedBeansPanel _tab;
  private JTable _beans;

  @Before
  public void openTab() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    _tab = LauncherFixture.find(_ide.tab(0), ManagedBeansPanel.class, 0);
    _beans = LauncherFixture.find(_tab, JTable.class, 0);
  }

  @Test
  public void editsBeansDetailsFollowTheClassAndDeletesTheLast() throws Exception {
    // Bean 0 is a plain class, so it shows a managed properties panel; this reference is kept to
    // check that it is cleared at the end.
    ManagedPropertiesPanel properties = _details(_beans, 0, ManagedPropertiesPanel.class);
    LauncherFixture.select(_beans, 2);
    // Bean 2's ArrayList class gives exactly one list entries panel.
    assertEquals(1, LauncherFixture.findAll(_tab, ListEntriesPanel.class).size());
    // Changing bean 0's class to a HashMap swaps its details for a map entries panel.
    _ide.edit(_beans, 0, 1, "java.util.HashMap");
    _ide.edit(_beans, 0, 2, "session");
    MapEntriesPanel map = _details(_beans, 0, MapEntriesPanel.class);
    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<managed-bean-class>java.util.HashMap</managed-bean-class>" +
                                 "<managed-bean-scope>session</managed-bean-scope>"));
    // Three deletes of row 0 remove all three sample beans.
    for (int i = 0; i < 3; i++) {
      LauncherFixture.select(_beans, 0);
      _ide.click(_tab, "Delete");
      LauncherFixture.idle();
    }
    assertFalse(_ide.saved().contains("<managed-bean>"));
    // selectedRowChanged(-1) clears every details panel
    assertNull(map.getMapEntriesHolder());
    assertNull(properties.getBean());
  }

  @Test
  public void addsEditsValuesAndDeletesManagedProperties() throws Exception {
    ManagedPropertiesPanel properties = _details(_beans, 0, ManagedPropertiesPanel.class);
    JTable table = LauncherFixture.find(properties, JTable.class, 0);
    // The Add on the properties header appends row 1 after the existing userName property.
    _ide.click(properties.getParent(), "Add");
    LauncherFixture.idle();
    _ide.edit(table, 1, 0, "password");
    _ide.edit(table, 1, 1, "java.lang.String");
    // Selecting property row 1 shows its single-property panel, whose combo holds the value kind.
    JComboBox value = LauncherFixture.find(_details(table, 1, ManagedPropertyPanel.class), JComboBox.class, 0);
    // Choosing <null-value/> writes that empty element right after property-class.
    LauncherFixture.onEdt(() -> { value.setSelectedItem("<null-value/>"); return null; });
    assertTrue(_ide.saved().contains("<property-name>password</property-name>" +
      "<property-class>java.lang.String</property-class><null-value/>"));
    LauncherFixture.select(table, 0);
    _ide.click(properties.getParent(), "Delete");
    // Deleting row 0 removes userName from the file entirely.
    assertFalse(_ide.saved().contains("userName"));
  }

  @Test
  public void editsMapEntriesOfAnIntrospectedPropertyAndListEntries() throws Exception {
    JTable properties = LauncherFixture.find(_details(_beans, 1, ManagedPropertiesPanel.class), JTable.class, 0);
    // prices has no property-class: CartBean.getPrices() makes it a map
    MapEntriesPanel map = _details(properties, 0, MapEntriesPanel.class);
    // The second modeless field sets the map's value class, which is saved as value-class before
    // the entries.
    LauncherFixture.type(LauncherFixture.find(map, ModelessEditorTextField.class, 1), "java.lang.Integer");
    // The map's Add appends an entry after the existing apple entry.
    _ide.click(map, "Add");
    JTable entries = LauncherFixture.find(map, JTable.class, 0);
    _ide.edit(entries, 1, 0, "pear");
    _ide.edit(entries, 1, 1, "4");
    ListEntriesPanel list = _details(_beans, 2, ListEntriesPanel.class);
    _ide.click(list, "Add");
    // Row 2 follows the two existing list entries, so blue lands after green.
    _ide.edit(LauncherFixture.find(list, JTable.class, 0), 2, 0, "blue");
    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<value-class>java.lang.Integer</value-class><map-entry>" +
      "<key>apple</key><value>3</value></map-entry><map-entry><key>pear</key><value>4</value>"));
    assertTrue(xml, xml.contains("<value>green</value><value>blue</value></list-entries>"));
  }

  @Test
  public void newManagedBeanDialogRefusesBadInputThenAddsTheBeanAndItsClass() throws Exception {
    // _click wraps the checked exception so the click can run inside the lambda that openDialog
    // takes.
    JDialog dialog = _ide.openDialog(() -> _click(_tab, "Add"));
    java.util.List<JTextField> fields = LauncherFixture.findAll(dialog, JTextField.class);
    // Each row holds name, class and package, then the start of the expected error message.
    String[][] refused = {
      { "", "OrderBean", "sample.orders", "Managed Bean Name must not be empty." },
      { "login", "OrderBean", "sample.orders", "A managed bean with the name login already exists." },
      { "my-bean", "OrderBean", "sample.orders", "\"my-bean\" is not a valid Java identifier." },
      { "list", "AbstractList", "java.util", "The class can't be instantiated because its abstract." } };
    for (String[] input : refused) {
      for (int i = 0; i < 3; i++)
        LauncherFixture.type(fields.get(i), input[i]);
      // OK with bad input opens an error dialog and leaves the create dialog open for the next
      // attempt.
      JDialog error = _ide.openDialog(() -> _click(dialog, "OK"));
      assertTrue(LauncherFixture.find(error, JLabel.class, 0).getText().startsWith(input[3]));
      _ide.click(error, "OK");
    }
    LauncherFixture.type(fields.get(0), "order");
    LauncherFixture.type(fields.get(1), "OrderBean");
    LauncherFixture.type(fields.get(2), "sample.orders");
    JComboBox scope = LauncherFixture.find(dialog, JComboBox.class, 0);
    LauncherFixture.onEdt(() -> { scope.setSelectedItem("session"); return null; });
    _ide.click(dialog, "OK");
    LauncherFixture.idle();
    // Valid input closes the dialog, adds a fourth bean row and writes the class under src along
    // its package path.
    assertFalse(dialog.isShowing());
    assertEquals(4, _beans.getRowCount());
    assertTrue(_ide.saved().contains("<managed-bean-name>order</managed-bean-name><managed-bean-class>" +
                                     "sample.orders.OrderBean</managed-bean-class><managed-bean-scope>session"));
    // The generated class has only a public no-argument constructor, imports Serializable and
    // implements it.
    assertEquals("package sample.orders;\n\nimport java.io.Serializable;\n\n" +
                 "public class OrderBean implements Serializable\n{\n  public OrderBean()\n  {\n  }\n}\n",
                 _ide.read("src/sample/orders/OrderBean.java"));
  }

  @Test
  public void generatesAClassOnlyForAUsableBaseClassAndNeverOverAnExistingOne() throws Exception {
    Project project = _ide.launcher().getProject();
    String login = _ide.read("src/sample/LoginBean.java");
    LauncherFixture.onEdt(() -> {
      // With an ArrayList base and the extra import java.util.Date, the file imports both and
      // extends ArrayList without Serializable.
      ClassGenerator.generateClass("sample.gen.Names", "java.util.ArrayList", project, false,
                                   new String[] { "java.util.Date" }, "request", false, null);
      // No file is written, as the exists() check below shows.
      ClassGenerator.generateClass("sample.gen.Text", "java.lang.String", project); // final base
      // An existing class is left byte for byte as it was.
      ClassGenerator.generateClass("sample.LoginBean", project);
      return null;
    });
    assertEquals("package sample.gen;\n\nimport java.util.ArrayList;\nimport java.util.Date;\n\n" +
                 "public class Names extends ArrayList\n{\n  public Names()\n  {\n  }\n}\n",
                 _ide.read("src/sample/gen/Names.java"));
    assertFalse(_ide.file("src/sample/gen/Text.java").exists());
    assertEquals(login, _ide.read("src/sample/LoginBean.java"));
    // The new source is added to the project's children.
    assertTrue(project.getChildren().stream().anyMatch(n -> n.getURL().getPath().endsWith("gen/Names.java")));
    // The bean type check sees the generated ArrayList subclass as a list.
    assertEquals(ManagedBeanUtils.TYPE_LIST, ManagedBeanUtils.getBeanType(project, new HashMap(), "sample.gen.Names"));
  }

  /** Selects the row; answers the details panel of the type that it shows. */
  private <T> T _details(JTable table, int row, Class<T> type) throws Exception {
    LauncherFixture.select(table, row);
    // The search covers the whole tab, not just the table, because details panels sit beside the
    // table; the type name is the failure message when none is found.
    T panel = LauncherFixture.find(_tab, type, 0);
    assertTrue(type.getSimpleName(), panel != null);
    return panel;
  }

  private void _click(Container root, String label) {
    try {
      _ide.click(root, label);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
