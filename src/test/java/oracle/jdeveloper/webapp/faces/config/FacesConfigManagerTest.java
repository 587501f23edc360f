/*
 * Exercises the manager that finds, creates, reads and merges a project's faces-config models,
 * using a LauncherFixture over a temporary folder as a scratch IDE workspace. project writes a
 * web.xml of a given version, optionally listing javax.faces.CONFIG_FILES, and makes the project
 * active. cfg writes a faces-config with one managed bean named after its argument, and names
 * reads the bean names back, so each source can be recognized in merge order. The tests cover the
 * default file, source order and editability, SAX versus DOM reading, providers, and how merged
 * models follow edits, class path changes and closing.
 */
package oracle.jdeveloper.webapp.faces.config;

import static org.junit.Assert.*;

import java.util.*;

import javax.swing.JTable;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigUtils;
import oracle.jdevimpl.webapp.faces.config.LauncherFixture;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigHandler;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 25-27 and 29: another extension finds, creates and merges the faces-configs of a project. */
public class FacesConfigManagerTest {
  /**
   * Each test gets its own folder, removed afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set by project() or, in the last test, by a launcher started on the sample.
   */
  private LauncherFixture _ide;

  @BeforeClass
  public static void loadExtension() {
    // Runs once for the class, before any test calls the manager.
    new FacesConfigAddin().initialize();
  }

  /**
   * With a 2.4 web.xml and no listed files nothing is found, and findOrCreate writes a 1.1 DTD
   * file in WEB-INF and adds its node to the project. With a.xml and b.xml listed, the first
   * listed one is the config node, both count as editable, and findOrCreate returns the model of a
   * alone.
   */
  @Test
  public void findsListedFilesAndCreatesTheMissingOne() throws Exception {
    Project p = project("2.4");
    Context c = new Context(null, null, p, null);
    assertNull(FacesConfigManager.findFacesConfig(c));
    FacesConfig created = FacesConfigManager.findOrCreate(c);
    assertEquals(FacesConfig.VERSION_1_1, created.getVersion());
    assertTrue(_ide.read("public_html/WEB-INF/faces-config.xml").contains("DTD JavaServer Faces Config 1.1"));
    assertTrue(p.contains(FacesConfigManager.findConfigNode(p)));

    p = project("2.5", "/WEB-INF/a.xml", "/WEB-INF/b.xml");
    _ide.write("public_html/WEB-INF/a.xml", cfg("a"));
    _ide.write("public_html/WEB-INF/b.xml", cfg("b"));
    assertTrue(FacesConfigManager.findConfigNode(p).getURL().getPath().endsWith("/a.xml"));
    assertEquals(2, FacesConfigManager.findAllConfigNodes(p).size());
    assertEquals(2, FacesConfigManager.getEditableFacesConfigs(p).size());
    assertEquals(Arrays.asList("a"), names(FacesConfigManager.findOrCreate(new Context(null, null, p, null))));
  }

  @Test
  public void mergesTheBeansOfAllSources() throws Exception {
    Project p = project("2.5", "/WEB-INF/a.xml");
    _ide.write("public_html/WEB-INF/faces-config.xml", cfg("main"));
    _ide.write("public_html/WEB-INF/a.xml", cfg("a"));
    _ide.write("classes/META-INF/faces-config.xml", cfg("cls"));
    _ide.jar("lib/x.jar", cfg("jar"));
    Context c = new Context(null, null, p, null);
    List<FacesConfig> all = FacesConfigManager.getFacesConfigs(p);
    FacesConfig merged = FacesConfigManager.getMergedFacesConfig(c);
    // Order is class-dir META-INF, jar META-INF, the listed a.xml, then WEB-INF/faces-config.xml.
    assertEquals(Arrays.asList("cls", "jar", "a", "main"), names(merged));
    // cfg sets each bean's class to "x." plus its name, so the jar's bean has class x.jar.
    assertEquals("x.jar", FacesConfigUtils.getManagedBeanByName(merged, "jar").getManagedBeanClass());
    assertTrue(FacesConfigManager.getFacesConfigForContext(c).isEmpty());

    FacesConfig ri = FacesConfigManager.getMergedFacesConfigIncludingRI(c);
    assertEquals(names(merged), names(ri));
    // The RI-including view has the same beans but adds render kits, which none of the cfg files
    // define.
    assertTrue(ri.getRenderKits().size() > 0 && merged.getRenderKits().isEmpty());

    assertEquals(4, all.size());
    assertTrue(FacesConfigUtils.isFacesConfigEditable(all.get(3), p));
    // Of the four sources, the test expects index 3 to be editable and index 1 not; the merged
    // view is not editable either.
    assertFalse(FacesConfigUtils.isFacesConfigEditable(all.get(1), p));
    assertFalse(FacesConfigUtils.isFacesConfigEditable(merged, p));

    // A jar: URL to META-INF/faces-config.xml inside lib/x.jar.
    java.net.URL inJar = URLFactory.newJarURL(URLFactory.newFileURL(_ide.file("lib/x.jar").getPath()), "META-INF/faces-config.xml");
    // The flag is on only around this one read, so only that call uses the SAX parser; both
    // readings must give the same beans, and the SAX one is read-only.
    FacesConfigHandler.DEBUG_READONLYFACESCONFIG_SAXPARSER = true;
    FacesConfig sax = FacesConfigManager.getReadOnlyFacesConfig(inJar);
    FacesConfigHandler.DEBUG_READONLYFACESCONFIG_SAXPARSER = false;
    assertEquals(names(FacesConfigManager.getReadOnlyFacesConfig(inJar)), names(sax));
    assertFalse(sax.isMutable());
  }

  @Test
  public void providerModelsAreMergedAndRemoved() throws Exception {
    Project p = project("2.5");
    _ide.write("public_html/WEB-INF/faces-config.xml", cfg("main"));
    _ide.write("public_html/WEB-INF/a.xml", cfg("a"));
    _ide.write("p.xml", cfg("prov"));
    _ide.write("c.xml", cfg("ctx"));
    FacesConfig prov = FacesConfigManager.getReadOnlyFacesConfig(URLFactory.newFileURL(_ide.file("p.xml").getPath()));
    FacesConfig ctx = FacesConfigManager.getReadOnlyFacesConfig(URLFactory.newFileURL(_ide.file("c.xml").getPath()));
    FacesConfigProvider provider = new FacesConfigProvider() {
      public Collection<FacesConfig> getAllFacesConfigModelsForProject(Project project) {
        return Collections.singletonList(prov);
      }
      public Collection<FacesConfig> getAllFacesConfigModelsForContext(Context context) {
        return Collections.singletonList(ctx);
      }
      public FacesConfig findFacesConfig(Context context, FacesConfig config) {
        return ctx;
      }
    };
    Context c = new Context(null, null, p, null);
    // Asked once before the provider is added, so the following assertions show the result
    // changing after registration.
    FacesConfigManager.getMergedFacesConfig(c);
    FacesConfigManager.addFacesConfigProvider(provider);
    try {
      // The provider's context model comes first and its project model last; a.xml is absent
      // because web.xml lists no config files yet.
      assertEquals(Arrays.asList("ctx", "main", "prov"), names(FacesConfigManager.getMergedFacesConfig(c)));
      assertSame(ctx, FacesConfigManager.findFacesConfig(c));
      // Two models here, while the merged view above shows three.
      assertEquals(2, FacesConfigManager.getFacesConfigs(p).size());

      FacesConfig merged = FacesConfigManager.getMergedFacesConfigWithoutProviders(c);
      WebAppNode web = WebAppNode.findInElement(p);
      web.getWebApp().addContextParam("javax.faces.CONFIG_FILES", "/WEB-INF/a.xml");
      web.commit();
      // The merged model fetched before the web.xml edit now shows a, so it follows CONFIG_FILES
      // changes after commit.
      assertEquals(Arrays.asList("a", "main"), names(merged));
      assertEquals(Arrays.asList("ctx", "a", "main", "prov"), names(FacesConfigManager.getMergedFacesConfig(c)));
    } finally {
      // Removed in finally so that no later test sees the provider.
      FacesConfigManager.removeFacesConfigProvider(provider);
    }
    assertEquals(Arrays.asList("a", "main"), names(FacesConfigManager.getMergedFacesConfig(c)));
  }

  @Test
  public void cacheFollowsEditsClassPathAndClosing() throws Exception {
    // Starts an IDE on the sample workspace instead of using project(); its three beans are login,
    // cart and colors.
    _ide = LauncherFixture.onSample(folder.getRoot()).start();
    Project p = Ide.getActiveProject();
    Context c = Context.newIdeContext();
    assertEquals(Arrays.asList("login", "cart", "colors"), names(FacesConfigManager.getMergedFacesConfig(c)));

    JTable beans = LauncherFixture.find(_ide.tab(0), JTable.class, 0);
    // Editing the first cell of the beans table in the first tab renames login to signIn.
    _ide.edit(beans, 0, 0, "signIn");
    FacesConfig merged = FacesConfigManager.getMergedFacesConfig(c);
    assertEquals(Arrays.asList("signIn", "cart", "colors"), names(merged));

    _ide.jar("lib/x.jar", cfg("jar"));
    p.setProperty("classPath", "lib/x.jar");
    // The merged object fetched before the class path change already shows the jar's bean in
    // front.
    assertEquals(Arrays.asList("jar", "signIn", "cart", "colors"), names(merged));

    FacesConfigManager.findConfigNode(p).close();
    // After the config node is closed, the same merged object reports no beans at all.
    assertEquals(Collections.emptyList(), names(merged));
    merged = FacesConfigManager.getMergedFacesConfig(c);
    p.close();
    // After the project closes, a new merged object is returned.
    assertNotSame(merged, FacesConfigManager.getMergedFacesConfig(c));
  }

  private Project project(String webVersion, String... configFiles) throws Exception {
    _ide = new LauncherFixture(folder.newFolder());
    StringBuilder web = new StringBuilder("<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"" + webVersion + "\">\n");
    // Listed files are joined with ", " into one context-param value.
    if (configFiles.length > 0)
      web.append("<context-param><param-name>javax.faces.CONFIG_FILES</param-name><param-value>" +
                 String.join(", ", configFiles) + "</param-value></context-param>\n");
    _ide.write("public_html/WEB-INF/web.xml", web.append("</web-app>\n").toString());
    Project p = new Project(URLFactory.newDirURL(_ide.file("").getAbsolutePath()));
    Ide.setActiveProject(p);
    return p;
  }

  private static String cfg(String bean) {
    // Version 1.2 in the javaee namespace; one bean with class "x." plus its name and request
    // scope.
    return "<faces-config version=\"1.2\" xmlns=\"http://java.sun.com/xml/ns/javaee\"><managed-bean><managed-bean-name>" +
      bean + "</managed-bean-name><managed-bean-class>x." + bean +
      "</managed-bean-class><managed-bean-scope>request</managed-bean-scope></managed-bean></faces-config>\n";
  }

  /**
   * Reads the names in the model's own order, so merge order can be compared as a list.
   */
  private static List<String> names(FacesConfig config) {
    List<String> names = new ArrayList<String>();
    for (Object bean : config.getManagedBeans())
      names.add(((ManagedBean)bean).getManagedBeanName());
    return names;
  }
}
