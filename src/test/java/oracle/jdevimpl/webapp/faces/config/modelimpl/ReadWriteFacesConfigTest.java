/*
 * Writes a faces-config.xml of version 1.2 with two managed beans and one navigation rule into a
 * temporary project, then loads it through the FacesConfig model that FacesConfigNode returns. The
 * read values are checked first; then two transactions, each between startTransaction and
 * commitTransaction, add a bean and a rule with one case. A listener records the change type of
 * each event, and each transaction yields exactly one event even when it makes several changes.
 * Finally the node's text buffer is compared with the expected appended XML.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads and edits a faces-config.xml of a project through the model that
 * FacesConfigNode hands out, as the overview editor's panels do.
 */
public class ReadWriteFacesConfigTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void readAndEdit() throws Exception {
    // The file sits at the web project's WEB-INF path; the temporary folder starts empty, so its
    // folders are created first.
    File file = new File(folder.getRoot(), "public_html/WEB-INF/faces-config.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), (
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
      "<faces-config version=\"1.2\" xmlns=\"http://java.sun.com/xml/ns/javaee\">\n" +
      "  <managed-bean>\n" +
      "    <managed-bean-name>first</managed-bean-name>\n" +
      "    <managed-bean-class>test.First</managed-bean-class>\n" +
      "    <managed-bean-scope>request</managed-bean-scope>\n" +
      "  </managed-bean>\n" +
      "  <managed-bean>\n" +
      "    <managed-bean-name>second</managed-bean-name>\n" +
      "    <managed-bean-class>test.Second</managed-bean-class>\n" +
      "    <managed-bean-scope>session</managed-bean-scope>\n" +
      "  </managed-bean>\n" +
      "  <navigation-rule>\n" +
      "    <from-view-id>/login.jsp</from-view-id>\n" +
      "    <navigation-case>\n" +
      "      <from-outcome>success</from-outcome>\n" +
      "      <to-view-id>/home.jsp</to-view-id>\n" +
      "    </navigation-case>\n" +
      "  </navigation-rule>\n" +
      "</faces-config>\n").getBytes(StandardCharsets.UTF_8));
    // The project is rooted at the temporary folder, and the model is asked for in its context.
    Project project = new Project(folder.getRoot().toURI().toURL());
    URL url = file.toURI().toURL();
    FacesConfigNode node =
      (FacesConfigNode)NodeFactory.findOrCreate(FacesConfigNode.class, url);
    FacesConfig fc = node.getFacesConfig(project);

    // The version attribute "1.2" is read as VERSION_1_2.
    assertEquals(FacesConfig.VERSION_1_2, fc.getVersion());
    assertEquals(2, fc.getManagedBeans().size());
    // The model lists keep document order, so index 1 is the bean named second.
    ManagedBean second = (ManagedBean)fc.getManagedBeans().get(1);
    assertEquals("second", second.getManagedBeanName());
    assertEquals("test.Second", second.getManagedBeanClass());
    assertEquals("session", second.getManagedBeanScope());
    NavigationRule rule = (NavigationRule)fc.getNavigationRules().get(0);
    assertEquals("/login.jsp", rule.getFromViewId());
    NavigationCase nc = (NavigationCase)rule.getNavigationCases().get(0);
    assertEquals("success", nc.getFromOutcome());
    assertEquals("/home.jsp", nc.getToViewId());

    // Collects the change type of every event fired while the listener is attached.
    final List<Integer> events = new ArrayList<Integer>();
    fc.addFacesConfigListener(new FacesConfigListener() {
      public void facesConfigChanged(FacesConfigEvent event) {
        events.add(event.getChangeType());
      }

      // Destroy events are not recorded.
      public void facesConfigDestroyed(FacesConfigEvent event) {
      }
    });

    fc.startTransaction("Add Managed Bean");
    // Creating the bean does not place it; the add on the next line puts it in the document.
    ManagedBean bean = fc.createManagedBean("third", "test.Third", "application");
    fc.getManagedBeans().add(bean);
    fc.commitTransaction();
    // One MANAGEDBEAN_ADDED event, fired within the transaction.
    assertEquals(List.of(FacesConfigEvent.MANAGEDBEAN_ADDED), events);

    events.clear();
    fc.startTransaction("Add Navigation Rule");
    NavigationRule newRule = fc.createNavigationRule();
    fc.getNavigationRules().add(newRule);
    // The case is created with its to-view-id; redirect, outcome and the rule's from-view-id are
    // set after both are added.
    NavigationCase newCase = newRule.createNavigationCase("/list.jsp");
    newRule.getNavigationCases().add(newCase);
    newCase.setRedirect(Boolean.TRUE);
    newCase.setFromOutcome("list");
    newRule.setFromViewId("/home.jsp");
    fc.commitTransaction();
    // Only NAVIGATIONRULE_ADDED is reported; adding the case and setting its values in the same
    // transaction fire no further events.
    assertEquals(List.of(FacesConfigEvent.NAVIGATIONRULE_ADDED), events);

    assertEquals(3, fc.getManagedBeans().size());
    // The list returns the same bean object that was added.
    assertEquals(bean, fc.getManagedBeans().get(2));
    // Every acquire is paired with a release, here right after the text is read.
    String text = node.acquireTextBuffer().getText();
    node.releaseTextBuffer();
    String compact = text.replaceAll(">\\s+<", "><");
    // New elements are appended after the existing rule in the order added, not grouped with the
    // beans. The case children follow schema order although redirect was set before the outcome,
    // and from-view-id precedes the case although it was set last.
    assertTrue(text, compact.endsWith(
      "<to-view-id>/home.jsp</to-view-id></navigation-case></navigation-rule>" +
      "<managed-bean><managed-bean-name>third</managed-bean-name>" +
      "<managed-bean-class>test.Third</managed-bean-class>" +
      "<managed-bean-scope>application</managed-bean-scope></managed-bean>" +
      "<navigation-rule><from-view-id>/home.jsp</from-view-id>" +
      "<navigation-case><from-outcome>list</from-outcome>" +
      "<to-view-id>/list.jsp</to-view-id><redirect/></navigation-case>" +
      "</navigation-rule></faces-config>\n"));
  }
}
