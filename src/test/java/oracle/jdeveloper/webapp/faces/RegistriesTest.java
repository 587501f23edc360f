/*
 * Exercises two shared registries through their public entry points: the JSF migration support,
 * which polls and runs migration listeners, and the method-binding property editor manager, which
 * builds editor extensions from registered classes. listener(...) builds listeners whose behaviour
 * is chosen by the veto argument and that record every doMigration call in _calls. The first test
 * checks call order and where a veto ends the run. The second registers one class the manager is
 * expected to skip and one it can instantiate, then checks that queries return new objects.
 */
package oracle.jdeveloper.webapp.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationListener;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationSupport;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationUtils;
import oracle.jdeveloper.webapp.faces.migration.VetoJsfMigrationException;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Jobs 35 and 36: the registries other extensions call.
 */
public class RegistriesTest {
  /**
   * Holds listener names in the order doMigration was invoked; JUnit makes a new instance per test
   * method, so each test starts empty.
   */
  private final List<String> _calls = new ArrayList<String>();

  /**
   * veto -1 makes migrationRequired throw; any value >= 0 makes doMigration throw a veto of that
   * level after recording the name; other negatives (here -2) migrate normally.
   */
  private JsfMigrationListener listener(String name, boolean required, int veto) {
    return new JsfMigrationListener() {
      public boolean migrationRequired(Context context) {
        if (veto == -1) throw new IllegalStateException();
        return required;
      }
      public void doMigration(Context context, TransactionToken token) throws VetoJsfMigrationException {
        _calls.add(name);
        if (veto >= 0) throw new VetoJsfMigrationException(name, veto);
      }
    };
  }

  @Test
  public void migrationAsksAllListenersAndStopsOnlyOnAFullVeto() throws Exception {
    JsfMigrationSupport support = JsfMigrationUtils.getJsfMigrationSupport();
    Context context = Context.newIdeContext();
    JsfMigrationListener failing = listener("failing", false, -1);
    support.addJsfMigrationListener(failing);
    support.addJsfMigrationListener(listener("self", false, VetoJsfMigrationException.VETO_SELF));
    // The throwing listener does not propagate: the answer is false because the only other
    // listener does not require migration.
    assertEquals(false, support.migrationRequired(context));
    support.addJsfMigrationListener(listener("plain", true, -2));
    // Once one listener returns true, the support reports that migration is required.
    assertTrue(support.migrationRequired(context));
    support.addJsfMigrationListener(listener("all", false, VetoJsfMigrationException.VETO_ALL));
    support.addJsfMigrationListener(listener("last", false, -2));
    // failing would otherwise record its name too, since -1 is below 0 and its doMigration does
    // not veto.
    support.removeJsfMigrationListener(failing);
    try {
      support.doMigration(context, new TransactionToken());
      fail();
    } catch (VetoJsfMigrationException e) {
      assertEquals("all", e.getMessage());
    }
    // self's VETO_SELF does not end the run, but VETO_ALL does, so last is never called.
    assertEquals(Arrays.asList("self", "plain", "all"), _calls);
  }

  /**
   * Public with trivial members so it can be created from its Class; its ID and label are fixed
   * strings.
   */
  public static class Editor extends MethodBindingPropertyEditorExtension {
    public Object getID() { return "editor"; }
    public boolean supportsContext(JDevXmlContext c, Element e, MethodBinding mb, boolean b) { return true; }
    public String getLabel() { return "Editor"; }
    public JComponent createGUI(JDevXmlContext c, Element e, String hint, MethodBinding mb) { return null; }
    public void addPropertyChangeListener(PropertyChangeListener pcl) { }
    public int getShouldBeSelectedWeight(String backingFileName) { return 0; }
    public void select(String backingFileName) { }
    public String getValue() { return null; }
    public void guiInitialized() { }
    public void setEnabled(boolean enabled) { }
  }

  /**
   * Private nested class, so its implicit constructor is private as well; the test expects the
   * manager to leave it out.
   */
  private static class Unmakeable extends Editor {
  }

  @Test
  public void methodBindingEditorsAreMadeAnewAndBadOnesSkipped() {
    MethodBindingPropertyEditorManager manager = MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager();
    manager.registerMethodBindingPropertyEditorExtension(Unmakeable.class);
    manager.registerMethodBindingPropertyEditorExtension(Editor.class);
    List<MethodBindingPropertyEditorExtension> first = manager.getMethodBindingPropertyEditorExtensions();
    assertEquals(1, first.size());
    // A second query returns a different instance, so extensions are created anew on each call
    // rather than cached.
    assertNotSame(first.get(0), manager.getMethodBindingPropertyEditorExtensions().get(0));
  }
}
