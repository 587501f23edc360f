/*
 * Drives the launcher on a fresh copy of the sample project to check how a faces-config node feeds
 * the IDE's indexing and navigation. Comment text becomes index entries and reference factories
 * through whatever factories and providers are registered with the extra-data manager. The
 * browseable path falls back from the selection to the welcome file or to a static delegate. The
 * page-flow filters and the overview provider list the project's faces-config files. Each test
 * writes its changes before calling start, so the launcher opens the edited file, and the node and
 * model helpers read the current editor's context, so they only work after start.
 */
package oracle.jdevimpl.webapp.faces.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.indexing.IndexingFactory.IndexEntry;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.dependency.ReferenceFactory;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.Node;
import oracle.jdeveloper.webapp.faces.config.ExtraDataIndexingManager;
import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Comment;

/**
 * Jobs 11, 32, 33: comment data indexed by the registered factories, the
 * browseable path of the config, page flows and the application overview.
 */
public class BrowsePageFlowIndexingTest {
  /**
   * Gives each test its own empty root, so every copy of the sample and every write starts from
   * the same files.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The cast holds because start opens faces-config.xml in the overview editor, whose context node
   * is a FacesConfigNode.
   */
  private static FacesConfigNode node(LauncherFixture ide) {
    return (FacesConfigNode)ide.editor().getContext().getNode();
  }

  /**
   * Reached through the editor's context; the selection and DOM lookups in the tests go through
   * this model.
   */
  private static XmlModel model(LauncherFixture ide) {
    return XMLSourceNode.getXmlContext(ide.editor().getContext()).getModel();
  }

  @Test
  public void commentDataGoesToTheRegisteredFactories() throws Exception {
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot());
    // The comment is placed just before <application>, so after start it sits among the root
    // element's children, which the DOM lookup at the end of the test relies on.
    ide.write("public_html/WEB-INF/faces-config.xml", ide.read("public_html/WEB-INF/faces-config.xml")
      .replace("<application>", "<!-- task-flow: /flows/a.xml --><application>"));
    ide.start();
    ReferenceFactory refs = new ReferenceFactory();
    ExtraDataIndexingManager manager = ExtraDataIndexingManager.getExtraDataIndexingManager();
    // The first factory registered throws, yet the test expects the entry from the second one, so
    // a throwing factory must not keep the others from being asked.
    manager.registerExtraDataIndexingFactory((key, data) -> { throw new IllegalStateException(); });
    manager.registerExtraDataIndexingFactory((key, data) ->
      Collections.singletonList(new IndexEntry(key, data, false)));
    // Likewise for providers: the lookup for the comment must still end at refs although a
    // throwing provider was registered first.
    manager.registerExtraDataReferenceFactoryProvider((n, key, context) -> { throw new IllegalStateException(); });
    manager.registerExtraDataReferenceFactoryProvider((n, key, context) -> refs);

    // the IDE indexes the comments through the node's provider
    List<IndexEntry> entries = node(ide).getIndexingProvider().getCommentIndexEntries(" task-flow: /flows/a.xml ");
    // A task-flow remark gives one entry naming the kind and target, while a remark without that
    // form gives none at all.
    assertEquals("[refers to task-flow /flows/a.xml]", entries.toString());
    assertTrue(node(ide).getIndexingProvider().getCommentIndexEntries(" plain remark ").isEmpty());

    XmlModel model = model(ide);
    // The cast expects the comment inserted before start to be the root element's second child
    // node.
    Comment comment = (Comment)model.getDocument().getDocumentElement().getFirstChild().getNextSibling();
    // assertSame, not assertEquals: the resolver must hand back the very factory the last provider
    // returns.
    assertSame(refs, model.getXmlMetadataResolver().getReferenceFactory(comment));
  }

  @Test
  public void browseablePathIsDelegateSelectedViewIdOrWelcomeFile() throws Exception {
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot());
    // Turning the first from-view-id into a wildcard pattern leaves the selected element pointing
    // at no single page, which drives the fallback asserted next.
    ide.write("public_html/WEB-INF/faces-config.xml", ide.read("public_html/WEB-INF/faces-config.xml")
      .replace("<from-view-id>/index.jsp", "<from-view-id>/pages/*"));
    ide.start();
    FacesConfigNode node = node(ide);
    XmlModel model = model(ide);
    // Selecting from-view-id makes the node derive its browseable path from that element.
    model.getSelection().set(model.getDocument().getElementsByTagName("from-view-id").item(0));
    // a pattern is no page: web.xml's welcome file
    assertEquals("index.jsp", node.getBrowseablePath());
    // With only the pattern selected there is one path, and the displayable at index 0 carries the
    // welcome file as its short label.
    assertEquals(1, node.getBrowseablePathCount());
    assertEquals("index.jsp", node.getDisplayable(0).getShortLabel());

    // Adding to-view-id to the selection brings in a real page, so index 0 now answers that page's
    // path.
    model.getSelection().add(model.getDocument().getElementsByTagName("to-view-id").item(0));
    assertEquals("pages/welcome.jsp", node.getBrowseablePath(0)); // the JSP node's own path

    // The delegate is static and so shared by every node; while set, its answer wins over the
    // selection, and it is reset to null at the end so later tests see the default behaviour.
    FacesConfigNode.setDelegateBrowsablePath(() -> "faces/start.jsp");
    assertEquals("faces/start.jsp", node.getBrowseablePath());
    FacesConfigNode.setDelegateBrowsablePath(null);
  }

  @Test
  public void pageFlowsAndOverviewListTheFacesConfigs() throws Exception {
    LauncherFixture ide = LauncherFixture.onSample(folder.getRoot());
    // other.xml has a faces-config root in another namespace and another file name, so the flow
    // count becomes two while the overview list keeps the single faces-config.xml.
    ide.write("public_html/WEB-INF/other.xml", "<faces-config xmlns='urn:other'/>");
    ide.start();
    // Assumes the first registered asynchronous content level filter is the indexed page-flow
    // filter.
    IndexedPageFlowFolderContentLevelFilter filter = ContentLevel.getAsynchronousContentLevelFilters().get(0);
    // every <faces-config> root of the web content is a page flow; the overview takes faces-config nodes only
    List<PageFlowElement> flows = filter.getPageFlowElements(ide.launcher().getProject());
    URL config = ide.file("public_html/WEB-INF/faces-config.xml").toURI().toURL();
    assertEquals(2, flows.size());
    assertEquals(Arrays.asList(config), ide.launcher().getOverviewProviders().get(0).getURLs(ide.launcher().getProject()));
    // the navigator also keeps an element per faces-config node made
    assertEquals(config, Node.getNodeListenersForType(FacesConfigNode.class).get(0).getPageFlowElements().get(0).getURL());

    // Once adfc-config.xml appears, the same filter answers an empty list, even for the two roots
    // it listed before.
    ide.write("public_html/WEB-INF/adfc-config.xml", "<adfc-config/>");
    assertTrue(filter.getPageFlowElements(ide.launcher().getProject()).isEmpty());
  }

  @Test
  public void projectWithoutFacesConfigHasNoPageFlows() throws Exception {
    // A fresh empty folder, not the sample: the constructor copies nothing, so with no
    // faces-config the filter singleton must report no page flows.
    LauncherFixture ide = new LauncherFixture(folder.newFolder("empty")).start();
    assertFalse(FacesConfigPageFlowFolderContentLevelFilter.getInstance()
                .hasPageFlowElements(ide.launcher().getProject()));
  }
}
