/*
 * Navigator folder filter for Faces config page flows, backed by the IDE index. One shared
 * instance hands the element factory and the hiding filter to the base class. Its constructor also
 * registers a synchronizer on every FacesConfigNode, so navigator elements follow node changes. A
 * project has page flow elements when FacesConfigManager finds a config node for it.
 */
package oracle.jdevimpl.webapp.faces.config;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;

public class FacesConfigPageFlowFolderContentLevelFilter
  extends IndexedPageFlowFolderContentLevelFilter {
  public static FacesConfigPageFlowFolderContentLevelFilter getInstance() {
    return INSTANCE;
  }

  private FacesConfigPageFlowFolderContentLevelFilter() {
    // The same factory and filter singletons go to the base class and to the synchronizer, so
    // indexed and synchronized elements are built and hidden by the same rules.
    super(FacesConfigPageFlowElementFactory.getInstance(),
          HideFacesConfigPageFlowFilter.getInstance());

    // Keep page flow elements in sync with changes to Faces config nodes.
    Node.addNodeListenerForType(FacesConfigNode.class,
                                new PageFlowElementSynchronizer(FacesConfigPageFlowElementFactory.getInstance(),
                                                                HideFacesConfigPageFlowFilter.getInstance()));
  }

  @Override
  public boolean hasPageFlowElements(Project project) {
    FacesConfigNode facesConfigNode =
        FacesConfigManager.findConfigNode(project);

    return (facesConfigNode != null);
  }

  @Override
  public QueryCriteria createQueryCriteria() {
    // Index queries use the Faces config criteria shared through FacesConfigIndexUtils.
    return FacesConfigIndexUtils.getQueryCriteria();
  }

  private static final FacesConfigPageFlowFolderContentLevelFilter INSTANCE;

  static {
    // The constructor is private and called only here, so the node listener is registered once per
    // class load.
    INSTANCE = new FacesConfigPageFlowFolderContentLevelFilter();
  }
}
