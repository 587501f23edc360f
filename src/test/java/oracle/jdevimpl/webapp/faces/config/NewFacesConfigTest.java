package oracle.jdevimpl.webapp.faces.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.jdeveloper.webapp.faces.config.FacesConfigWizardExtension;
import oracle.jdeveloper.webapp.faces.config.FacesConfigWizardManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File &gt; New faces-config.xml (jobs 3, 4, 34): the wizard's dialog, the
 * skeleton written, web.xml made or referenced, the wizard extensions.
 */
public class NewFacesConfigTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Hook is registered by class, not by instance, so the node it receives reaches the test only
   * through this static field. Nothing resets it between tests.
   */
  private static FacesConfigNode _hooked;

  /**
   * Registered by its class object, so it stays a public static nested class that the manager can
   * create on its own.
   */
  public static class Hook extends FacesConfigWizardExtension {
    public void postFacesConfigCreationHook(Context context, FacesConfigNode node) {
      _hooked = node;
    }
  }

  /** Opens File > New > faces-config.xml; answers the wizard's dialog. */
  private static JDialog wizard(LauncherFixture ide) throws Exception {
    // Runs the first gallery item, which is File > New faces-config.xml. openDialog answers the
    // wizard dialog it raises.
    return ide.openDialog(() -> ide.launcher().runGalleryItem(ide.launcher().getGalleryItems().get(0)));
  }

  /**
   * Closing the dialog may finish later on the event thread, so the test waits for idle before
   * checking it is gone.
   */
  private static void ok(LauncherFixture ide, JDialog dialog) throws Exception {
    ide.click(dialog, "OK");
    LauncherFixture.idle();
    assertFalse(dialog.isShowing());
  }

  private static JCheckBox addReference(JDialog dialog) {
    // The reference check box is the dialog's first check box. A new check box placed ahead of it
    // would shift this index.
    return LauncherFixture.find(dialog, JCheckBox.class, 0);
  }

  @Test
  public void newProjectGetsWebXmlOfTheChosenVersionAndItsSkeleton() throws Exception {
    LauncherFixture ide = new LauncherFixture(folder.newFolder("fresh")).start();
    JDialog dialog = wizard(ide);
    assertEquals("faces-config.xml", LauncherFixture.find(dialog, JTextField.class, 0).getText());
    assertFalse(addReference(dialog).isEnabled()); // the default file needs no reference
    JComboBox versions = LauncherFixture.find(dialog, JComboBox.class, 0);
    assertTrue(versions.isShowing());
    // The combo box is changed on the event thread, like every other Swing change here.
    LauncherFixture.onEdt(() -> { versions.setSelectedItem("2.4"); return null; });
    ok(ide, dialog);

    assertTrue(ide.read("public_html/WEB-INF/web.xml").contains("version=\"2.4\""));
    String xml = ide.read("public_html/WEB-INF/faces-config.xml");
    // web-app 2.4 -> JSF 1.1
    assertTrue(xml, xml.contains("\"-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN\""));
    assertTrue(xml, xml.contains("<faces-config xmlns=\"http://java.sun.com/JSF/Configuration\">"));
    assertEquals(ide.file("public_html/WEB-INF/faces-config.xml").toURI().toURL(),
                 ide.editor().getContext().getNode().getURL());
  }

  @Test
  public void otherFileIsReferencedInWebXmlUnlessUnticked() throws Exception {
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot());
    String webXml = ide.read("public_html/WEB-INF/web.xml");
    // The CONFIG_FILES entry is written before start(), so the wizard sees a web.xml that already
    // lists a config file.
    ide.write("public_html/WEB-INF/web.xml", webXml.replace("  <servlet>",
      "  <context-param><param-name>javax.faces.CONFIG_FILES</param-name>" +
      "<param-value>/WEB-INF/shared.xml</param-value></context-param>\n  <servlet>"));
    ide.start();

    JDialog dialog = wizard(ide);
    assertFalse(LauncherFixture.find(dialog, JComboBox.class, 0).isShowing()); // web.xml exists: no version choice
    // faces-config.xml already exists, so the suggested name gets the suffix 1.
    assertEquals("faces-config1.xml", LauncherFixture.find(dialog, JTextField.class, 0).getText());
    assertTrue(addReference(dialog).isEnabled());
    LauncherFixture.onEdt(() -> { addReference(dialog).setSelected(false); return null; });
    ok(ide, dialog);
    // The closing tag right after shared.xml shows that the unticked run appended nothing.
    assertTrue(ide.read("public_html/WEB-INF/web.xml").contains("<param-value>/WEB-INF/shared.xml</param-value>"));

    JDialog second = wizard(ide);
    assertTrue(addReference(second).isSelected()); // the box starts ticked
    ok(ide, second);
    // faces-config.xml and faces-config1.xml are taken, so the next suggestion is
    // faces-config2.xml.
    String xml = ide.read("public_html/WEB-INF/faces-config2.xml");
    assertTrue(xml, xml.contains("<faces-config version=\"1.2\" xmlns=\"http://java.sun.com/xml/ns/javaee\">"));
    // The new file is appended to the existing list, comma-separated and with no space.
    assertTrue(ide.read("public_html/WEB-INF/web.xml"),
               ide.read("public_html/WEB-INF/web.xml").contains("/WEB-INF/shared.xml,/WEB-INF/faces-config2.xml<"));
  }

  @Test
  public void registeredExtensionGetsTheNewNode() throws Exception {
    // This registration is process-wide and stays in place after the test.
    FacesConfigWizardManager.getFacesConfigWizardManager().registerFacesConfigWizardExtension(Hook.class);
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot()).start();
    ok(ide, wizard(ide));
    assertSame(ide.editor().getContext().getNode(), _hooked);
    assertTrue(_hooked.getURL().toString().endsWith("/WEB-INF/faces-config1.xml"));
  }
}
