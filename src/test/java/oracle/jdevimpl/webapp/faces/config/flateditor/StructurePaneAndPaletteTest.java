/*
 * Exercises the structure pane tree, the component palette list, popup menus, the managed bean
 * create and edit dialogs, metadata resolver lookups and Go To Declaration. It runs on the sample
 * project and on a faces-config replaced by the DTD-based document JSF_1_1. Each test starts a
 * fixture into `_ide`, usually through start, which copies the sample into a new subfolder each
 * time, so one test can start twice. Swing work goes through onEdt, which runs a lambda on the
 * event thread and returns its value; item and insert are called inside it. Menus are opened by
 * handing a synthetic right-button press to the component's mouse listeners. The palette inserts
 * by selecting a tree node and a list item, then clicking Insert. Results are checked against the
 * saved XML text.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.find;
import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.findAll;
import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.idle;
import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Node;

/**
 * Jobs 5, 6, 7, 9, 10 and Go To Declaration, on the sample and on a JSF 1.1 (DTD) faces-config.xml.
 */
public class StructurePaneAndPaletteTest {
  private static final String CONFIG = "public_html/WEB-INF/faces-config.xml";
  /**
   * A minimal no-namespace document: one component with an empty component-extension, one managed
   * bean with display-name Shop and scope none, and a lifecycle with phase listener t.L; the
   * assertions depend on these exact values.
   */
  private static final String JSF_1_1 = "<!DOCTYPE faces-config PUBLIC \"-//Sun Microsystems, Inc.//DTD JavaServer "
    + "Faces Config 1.1//EN\" \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config><component>"
    + "<component-type>t.Rating</component-type><component-class>t.R</component-class><component-extension/></component>"
    + "<managed-bean><display-name>Shop</display-name><managed-bean-name>shop</managed-bean-name><managed-bean-class>"
    + "t.Shop</managed-bean-class><managed-bean-scope>none</managed-bean-scope></managed-bean>"
    + "<lifecycle><phase-listener>t.L</phase-listener></lifecycle></faces-config>";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private LauncherFixture _ide;

  @Test
  public void structurePaneShowsCategoriesEntriesAndItsMenus() throws Exception {
    start(JSF_1_1);
    JTree tree = find(frame(), JTree.class, 0);
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
    // All ten categories appear in this fixed order, even though the document holds only three
    // kinds of top-level element.
    assertEquals("[Managed Beans, Navigation Rules, Validators, Converters, Application, Referenced Beans, Render Kits, "
                 + "Life Cycle, Factory, Components]", children(root));
    // Child 9 is Components; its node has to carry an icon.
    assertTrue(((XmlView.ViewNode)root.getChildAt(9)).getIcon() != null);
    // The bean's label uses its display-name, Shop, rather than its managed-bean-name.
    assertEquals("[managed-bean - Shop]", children(root.getChildAt(0)));
    // Life Cycle holds the lifecycle node, and that node holds the phase listener.
    assertEquals("[phase-listener - t.L]", children(root.getChildAt(7).getChildAt(0)));
    // The component shows only Type and Class, with no node for the empty component-extension.
    assertEquals("[Type, Class]", children(root.getChildAt(9).getChildAt(0)));

    // Delete is disabled for the first visible row and for the Application category.
    assertFalse(onEdt(() -> item(tree, tree.getRowBounds(0), "Delete").isEnabled()));
    assertFalse(onEdt(() -> item(tree, tree.getPathBounds(path(root, "Application")), "Delete").isEnabled()));
    onEdt(() -> {
      // Insert phase-listener on the Life Cycle category appends an empty listener after t.L,
      // which the next line checks in the saved file.
      item(tree, tree.getPathBounds(path(root, "Life Cycle")), "Insert phase-listener").doClick();
      return null;
    });
    assertTrue(_ide.saved().contains("<lifecycle><phase-listener>t.L</phase-listener><phase-listener/></lifecycle>"));
  }

  @Test
  public void paletteInsertsWhereTheResolverPutsIt() throws Exception {
    start(null);
    JList<?> list = find(frame(), JList.class, 0);
    // A TreeSet sorts the labels and drops duplicates, so the assertion does not depend on the
    // palette's order.
    Set<String> items = new TreeSet<String>();
    for (int i = 0; i < list.getModel().getSize(); i++) {
      items.add(list.getModel().getElementAt(i).toString());
    }
    assertEquals("[attribute, component, converter, facet, managed-bean, managed-property, navigation-case, "
                 + "navigation-rule, phase-listener, property, referenced-bean, render-kit, renderer, validator]",
                 items.toString());

    // Each pair is the structure pane label to select and the palette item to insert; the trailing
    // notes say where the resolver places it.
    for (String[] c : new String[][] { { "managed-property - userName", "managed-property" },  // beside the target
                                       { "facet - header", "attribute" },                       // up to the component
                                       { "referenced-bean - customers", "phase-listener" },     // into the lifecycle
                                       { "faces-config", "attribute" } }) {                     // nowhere
      // c is a fresh variable on each pass, so the lambda can capture it; idle then lets the
      // insert finish before the next one.
      onEdt(() -> { insert(c[0], c[1]); return null; });
      idle();
    }
    String xml = _ide.saved();
    // The new managed-property goes right after the selected userName property, inside its bean.
    assertTrue(xml, xml.contains("<value>guest</value></managed-property><managed-property/></managed-bean>"));
    // With a facet selected, the attribute goes up to the enclosing component, after its last
    // property.
    assertTrue(xml, xml.contains("</property><attribute/></component>"));
    assertTrue(xml, xml.contains("<phase-listener>sample.LoggingPhaseListener</phase-listener><phase-listener/>"));
    // With the root selected there is no place for an attribute, so nothing is inserted at the top
    // level.
    assertFalse(xml, xml.contains("<attribute/></faces-config>"));

    JDevXmlContext context = _ide.editor().getJDevXmlContext();
    // With no current editor, a palette built for the context lists no items.
    EditorManager.getEditorManager().setCurrentEditor(null);   // neither the faces-config nor a code editor
    Container palette = onEdt(() ->
      (Container)JDevXmlGuiFactory.getGui(context, XmlUsage.COMPONENT_PALETTE).getGUI());
    assertEquals(0, find(palette, JList.class, 0).getModel().getSize());
  }

  @Test
  public void paletteCreatesAndMenuCustomizesAManagedBeanThroughItsPanel() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // Adds a shopper bean just before the first navigation-rule; the edit below expects it at bean
    // row 3.
    _ide.write(CONFIG, _ide.read(CONFIG).replaceFirst("<navigation-rule>", "<managed-bean><managed-bean-name>shopper"
      + "</managed-bean-name><managed-bean-class>java.util.HashMap</managed-bean-class><managed-bean-scope>session"
      + "</managed-bean-scope></managed-bean><navigation-rule>"));
    _ide.start();
    // openDialog runs the action and answers the dialog it opens; the null label leaves the tree
    // selection as it is.
    JDialog create = _ide.openDialog(() -> insert(null, "managed-bean"));
    assertEquals("Create Managed Bean", create.getTitle());
    // The fields are filled in component order: name, class, package.
    fill(create, "shop", "CartBean", "sample");
    _ide.click(create.getContentPane(), "OK");

    JTable beans = find(_ide.tab(0), JTable.class, 0);
    JDialog edit = _ide.openDialog(() -> item(beans, beans.getCellRect(3, 0, true), "Customize...").doClick());
    assertEquals("Edit", edit.getTitle());
    JComboBox<?> scope = find(edit.getContentPane(), JComboBox.class, 0);
    List<JTextField> fields = findAll(edit.getContentPane(), JTextField.class);
    // The dialog splits the class into simple name and package, and the scope combo shows the
    // bean's session scope.
    assertEquals("shopper HashMap java.util session", onEdt(() -> fields.get(0).getText() + " " + fields.get(1).getText()
      + " " + fields.get(2).getText() + " " + scope.getSelectedItem()));   // the bean's values, pre-filled
    // With a single value, fill changes only the first field, the name.
    fill(edit, "basket");
    onEdt(() -> { scope.setSelectedItem("application"); return null; });
    _ide.click(edit.getContentPane(), "Finish");
    String xml = _ide.saved();
    // The edited bean keeps its place before the navigation rule, now with the new name and scope.
    assertTrue(xml, xml.contains("<managed-bean><managed-bean-name>basket</managed-bean-name><managed-bean-class>"
      + "java.util.HashMap</managed-bean-class><managed-bean-scope>application</managed-bean-scope></managed-bean><navigation-rule>"));
    // The created bean goes at the end of the file, with its class qualified by the package and
    // scope request.
    assertTrue(xml, xml.contains("<managed-bean><managed-bean-name>shop</managed-bean-name><managed-bean-class>"
      + "sample.CartBean</managed-bean-class><managed-bean-scope>request</managed-bean-scope></managed-bean></faces-config>"));
  }

  @Test
  public void labelsDescriptionsAndHelpTopicsComeFromTheMetadataInBothNamespaces() throws Exception {
    start(null);
    // Index 0 and index 1 of property-name are the sample's first two in document order, and they
    // get different help topics depending on the parent element.
    assertTrue(metadata("property-name", 0).contains("|f1_sfcf_property_propertyname_html|"));
    assertTrue(metadata("property-name", 1).contains("|f1_sfcf_managedproperty_propertyname_html|"));
    assertTrue(metadata("default-value", 0).contains("|f1_sfcf_attribute_defaultvalue_html|"));
    XmlModel model = _ide.editor().getJDevXmlContext().getModel();
    // The javaee namespace key itself resolves to the main help topic.
    assertEquals("f1_sfconfig_main_html", model.getXmlMetadataResolver().getHelpTopic(model.getDocument(),
      ImmutableXmlKey.createNamespaceKey("http://java.sun.com/xml/ns/javaee")));
    // The first pass uses the sample, already started above; the second restarts on JSF_1_1, whose
    // elements have no namespace.
    for (String config : new String[] { null, JSF_1_1 }) {   // the old namespace's keys reach the same metadata
      if (config != null) {
        start(config);
      }
      assertEquals("Class|Class|f1_sfconfig_main_html|The \"managed-bean-class\" element", metadata("managed-bean-class", 0));
      // The short name adds an identifying value after the element name: Shop, the display-name,
      // in JSF_1_1 and login in the sample.
      assertEquals("managed-bean|managed-bean - " + (config == null ? "login" : "Shop")
                   + "|f1_sfconfig_managedbeans_html|The \"managed-bean\" element", metadata("managed-bean", 0));
    }
  }

  @Test
  public void goToDeclarationOpensTheClassOrThePage() throws Exception {
    start(null);
    JTable beans = find(_ide.tab(0), JTable.class, 0);
    // On a managed bean row, Go To Declaration opens the bean's class source.
    assertTrue(goToDeclaration(beans).endsWith("/src/sample/LoginBean.java"));
    // The opened class editor took the first document tab's place as current, so the faces-config
    // tab is selected again before the next lookup.
    onEdt(() -> { find(frame(), JTabbedPane.class, 0).setSelectedIndex(0); return null; });
    // On a navigation rule row it opens the page instead.
    assertTrue(goToDeclaration(find(_ide.tab(1), JTable.class, 0)).endsWith("/public_html/index.jsp"));
    // Document tabs appear in opening order, and only the faces-config tab carries an editor label
    // after its name.
    assertEquals("[faces-config.xml - Overview, LoginBean.java, index.jsp]", onEdt(() -> {   // a code editor has no menu label
      JTabbedPane documents = find(frame(), JTabbedPane.class, 0);
      return "[" + documents.getTitleAt(0) + ", " + documents.getTitleAt(1) + ", " + documents.getTitleAt(2) + "]";
    }));
  }

  private void start(String config) throws Exception {
    // newFolder gives each call its own copy, which lets a test restart on a different document.
    _ide = LauncherFixture.onSample(folder.newFolder());
    if (config != null) {
      _ide.write(CONFIG, config);
    }
    _ide.start();
  }

  private Container frame() {
    return _ide.launcher().getFrame().getContentPane();
  }

  /** Display name, label, help topic and description (to " element") of the index-th element of the name. */
  private String metadata(String name, int index) throws Exception {
    XmlModel model = _ide.editor().getJDevXmlContext().getModel();
    XmlMetadataResolver resolver = model.getXmlMetadataResolver();
    // The "*" wildcard matches elements with or without a namespace, so the same lookup works in
    // both documents.
    Node node = model.getDocument().getElementsByTagNameNS("*", name).item(index);
    ImmutableXmlKey key = (ImmutableXmlKey)model.getNodeXmlKey(node);
    // The regex keeps the description only up to " element"; for example 'The "managed-bean"
    // element is …' becomes 'The "managed-bean" element'.
    return resolver.getDisplayName(node, key) + "|" + resolver.getShortDisplayName(node, key) + "|"
      + resolver.getHelpTopic(node, key) + "|" + resolver.getDescription(node, key).replaceAll("( element).*", "$1");
  }

  private String goToDeclaration(JTable table) throws Exception {
    onEdt(() -> { item(table, table.getCellRect(0, 0, true), "Go To Declaration").doClick(); return null; });
    // The editor opened by the click becomes the current one, and its node's URL path identifies
    // the file.
    return EditorManager.getEditorManager().getCurrentEditor().getContext().getNode().getURL().getPath();
  }

  private static String children(javax.swing.tree.TreeNode node) {
    // Collections.list turns the enumeration into a list whose toString gives the "[a, b]" form
    // compared above.
    return java.util.Collections.list(node.children()).toString();
  }

  private static TreePath path(DefaultMutableTreeNode root, String label) {
    // Depth-first order answers the first node whose label matches and null when none matches.
    for (Object n : java.util.Collections.list(root.depthFirstEnumeration())) {
      if (label.equals(n.toString())) {
        return new TreePath(((DefaultMutableTreeNode)n).getPath());
      }
    }
    return null;
  }

  /** Right-clicks the component within the bounds (on the event thread); answers the popup menu's item. */
  private static AbstractButton item(JComponent c, Rectangle r, String text) {
    // The press lands 2 pixels inside the bounds, with popupTrigger true and BUTTON3. Calling the
    // listeners directly, rather than posting the event, opens the popup before this method goes
    // on.
    MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3);
    for (MouseListener l : c.getMouseListeners()) {
      l.mousePressed(e);
    }
    // The first entry of the menu selection path is the popup that was just opened.
    for (Component i : ((JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponents()) {
      if (i instanceof AbstractButton && text.equals(((AbstractButton)i).getText())) {
        return (AbstractButton)i;
      }
    }
    throw new AssertionError("no item " + text);
  }

  /** On the event thread: selects the structure pane's node of the label (if any), inserts the palette's item. */
  private void insert(String label, String item) {
    JTree tree = find(frame(), JTree.class, 0);
    // Selecting a node gives the palette its insert target; with a null label the current
    // selection stays.
    if (label != null) {
      tree.setSelectionPath(path((DefaultMutableTreeNode)tree.getModel().getRoot(), label));
    }
    JList<?> list = find(frame(), JList.class, 0);
    for (int i = 0; i < list.getModel().getSize(); i++) {
      if (item.equals(list.getModel().getElementAt(i).toString())) {
        // There is no break, so if labels repeat the last match stays selected.
        list.setSelectedIndex(i);
      }
    }
    // Every button labelled Insert in the frame is clicked.
    findAll(frame(), AbstractButton.class).stream().filter(b -> "Insert".equals(b.getText())).forEach(b -> b.doClick());
  }

  private static void fill(JDialog dialog, String... values) throws Exception {
    onEdt(() -> {
      List<JTextField> fields = findAll(dialog.getContentPane(), JTextField.class);
      // Values go to the text fields in component order; fewer values leave the remaining fields
      // untouched, and more values than fields throw IndexOutOfBoundsException.
      for (int i = 0; i < values.length; i++) {
        fields.get(i).setText(values[i]);
      }
      return null;
    });
  }
}
