/*
 * Drives the Validators (tab 2), Converters (tab 3) and Components (tab 9) tabs from the launcher
 * on the sample, and one faces-config with a 1.0 DTD. Each tab has a master table with Add and
 * Delete buttons on the tab itself. Selecting a row fills the details panels for attributes,
 * properties and facets, whose own buttons sit on the panel's parent header and are reached
 * through the three-argument click. Each check reads the saved XML or the tables.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import static oracle.jdevimpl.webapp.faces.config.LauncherFixture.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JTable;

import oracle.javatools.ui.HeaderPanel;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;
import oracle.jdevimpl.webapp.faces.config.flateditor.attribute.AttributesPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.facet.FacetsPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.property.PropertiesPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs 17, 18 and 24: the Validators, Converters and Components tabs and
 * their Attributes, Properties and Facets tables, worked from the launcher.
 */
public class ValidatorsConvertersComponentsTabsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set by start or by the 1.0 test; both helpers read it.
   */
  private LauncherFixture _ide;

  @Test
  public void validatorWithAttribute() throws Exception {
    Container tab = start(2);
    JTable validators = LauncherFixture.find(tab, JTable.class, 0);
    // Selecting the sample's validator fills the attributes table with its one attribute, domain.
    select(validators, 0);
    JTable attributes = details(tab, AttributesPanel.class);
    assertEquals("domain", attributes.getValueAt(0, 0));
    select(attributes, 0);
    // Deleting that attribute leaves the sample validator with no attribute element.
    click(tab, AttributesPanel.class, "Delete");

    // The two-argument click hits the tab's own Add, which appends validator row 1; the details
    // then follow the new row.
    _ide.click(tab, "Add");
    _ide.edit(validators, 1, 0, "my.Range");
    _ide.edit(validators, 1, 1, "my.RangeValidator");
    // The header names the selected validator and ends with a space.
    assertEquals("Attributes: my.Range ",
                 ((HeaderPanel)LauncherFixture.find(tab, AttributesPanel.class, 0).getParent()).getHeader().getText());
    click(tab, AttributesPanel.class, "Add");
    // The same table instance now shows the new validator's attributes, so the earlier reference
    // stays valid.
    _ide.edit(attributes, 0, 0, "max");
    _ide.edit(attributes, 0, 1, "java.lang.Integer");
    // Column 2 is saved as default-value.
    _ide.edit(attributes, 0, 2, "10");

    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<validator><validator-id>sample.Email</validator-id>" +
      "<validator-class>sample.EmailValidator</validator-class></validator>" +
      "<validator><validator-id>my.Range</validator-id><validator-class>my.RangeValidator</validator-class>" +
      "<attribute><attribute-name>max</attribute-name><attribute-class>java.lang.Integer</attribute-class>" +
      "<default-value>10</default-value></attribute></validator>"));
  }

  @Test
  public void converterWithPropertyAndForClassInPlaceOfId() throws Exception {
    Container tab = start(3);
    JTable converters = LauncherFixture.find(tab, JTable.class, 0);
    // In the converters table, column 0 is converter-id, column 1 converter-for-class and column 2
    // converter-class.
    _ide.click(tab, "Add");
    _ide.edit(converters, 1, 0, "my.Date");
    _ide.edit(converters, 1, 2, "my.DateConverter");
    click(tab, PropertiesPanel.class, "Add");
    JTable properties = details(tab, PropertiesPanel.class);
    _ide.edit(properties, 0, 0, "pattern");
    _ide.edit(properties, 0, 1, "java.lang.String");
    // Column 3 is saved as suggested-value; column 2 is left empty and writes nothing.
    _ide.edit(properties, 0, 3, "dd.MM.yyyy");
    // converter-id and converter-for-class are a choice: one replaces the other
    _ide.edit(converters, 0, 1, "java.math.BigDecimal");

    String xml = _ide.saved();
    assertTrue(xml, xml.contains("<converter><converter-for-class>java.math.BigDecimal</converter-for-class>" +
      "<converter-class>sample.MoneyConverter</converter-class></converter>"));
    assertTrue(xml, xml.contains("<converter><converter-id>my.Date</converter-id>" +
      "<converter-class>my.DateConverter</converter-class>" +
      "<property><property-name>pattern</property-name><property-class>java.lang.String</property-class>" +
      "<suggested-value>dd.MM.yyyy</suggested-value></property></converter>"));
  }

  @Test
  public void componentWithFacetInOrderAndNoDuplicateFacet() throws Exception {
    Container tab = start(9);
    JTable components = LauncherFixture.find(tab, JTable.class, 0);
    _ide.click(tab, "Add");
    _ide.edit(components, 1, 0, "my.Pager");
    _ide.edit(components, 1, 1, "my.PagerComponent");
    select(components, 0);
    // Deleting the sample's component at row 0 moves my.Pager up to row 0.
    _ide.click(tab, "Delete");
    assertEquals(1, components.getRowCount());
    assertEquals("my.Pager", components.getValueAt(0, 0));

    // The details panels now belong to my.Pager.
    click(tab, AttributesPanel.class, "Add");
    _ide.edit(details(tab, AttributesPanel.class), 0, 0, "rows");
    _ide.edit(details(tab, AttributesPanel.class), 0, 1, "int");
    // a facet goes before the attributes (the schema's order)
    click(tab, FacetsPanel.class, "Add");
    JTable facets = details(tab, FacetsPanel.class);
    _ide.edit(facets, 0, 0, "footer");
    click(tab, FacetsPanel.class, "Add");
    _ide.edit(facets, 1, 0, "footer"); // a duplicate facet-name is refused
    // The refused duplicate leaves the cell empty, yet the row is still saved as a facet with an
    // empty facet-name.
    assertEquals("", facets.getValueAt(1, 0));

    String xml = _ide.saved();
    // The sample component's type no longer appears anywhere in the file.
    assertFalse(xml, xml.contains(">sample.Rating</component-type>"));
    assertTrue(xml, xml.contains("<component><component-type>my.Pager</component-type>" +
      "<component-class>my.PagerComponent</component-class><facet><facet-name>footer</facet-name></facet>" +
      "<facet><facet-name/></facet><attribute><attribute-name>rows</attribute-name>" +
      "<attribute-class>int</attribute-class></attribute></component>"));
  }

  @Test
  public void noFacetsForVersionOneZero() throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot());
    // A 1.0 DTD document with a single component, used to check which details panels the tab
    // builds.
    _ide.write("public_html/WEB-INF/faces-config.xml", "<?xml version=\"1.0\"?>\n" +
      "<!DOCTYPE faces-config PUBLIC \"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN\" " +
      "\"http://java.sun.com/dtd/web-facesconfig_1_0.dtd\">\n<faces-config><component>" +
      "<component-type>t</component-type><component-class>c</component-class></component></faces-config>\n");
    Container tab = _ide.start().tab(9);
    assertNotNull(LauncherFixture.find(tab, PropertiesPanel.class, 0));
    // find answers null when no panel of the class exists, so the tab shows properties but no
    // facets for this version.
    assertNull(LauncherFixture.find(tab, FacetsPanel.class, 0));
  }

  /**
   * Uses the folder root, so it suits tests that start only once.
   */
  private Container start(int tab) throws Exception {
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    return _ide.tab(tab);
  }

  /** The table of the details panel of the given class. */
  private static JTable details(Container tab, Class<? extends Container> panel) {
    return LauncherFixture.find(LauncherFixture.find(tab, panel, 0), JTable.class, 0);
  }

  /** Clicks a button on the header of the details panel of the given class. */
  private void click(Container tab, Class<? extends Container> panel, String label) throws Exception {
    // Details panels keep their buttons on the parent header; idle lets the table catch up before
    // the next edit.
    _ide.click(LauncherFixture.find(tab, panel, 0).getParent(), label);
    LauncherFixture.idle();
  }
}
