/*
 * Page-flow filter that hides Faces config files in projects that have an ADF controller config.
 * The filter resolves WEB-INF/adfc-config.xml against the project's HTML root directory from
 * J2eeSettings. It accepts only when that file is absent. The page flow URL itself is not
 * examined, so every file in a project gets the same answer.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowFilter;

final class HideFacesConfigPageFlowFilter implements PageFlowFilter {
  static HideFacesConfigPageFlowFilter getInstance() {
    return INSTANCE;
  }

  private HideFacesConfigPageFlowFilter() {
    super();
  }

  @Override
  public boolean accept(Project project, URL pageFlowUrl) {
    URL htmlRootDirectoryUrl =
      J2eeSettings.getInstance(project).getHtmlRootDirectory();

    // The path is resolved relative to the HTML root; for example, a root of .../public_html/
    // gives .../public_html/WEB-INF/adfc-config.xml.
    URL webInfAdfcConfigUrl =
      URLFactory.newURL(htmlRootDirectoryUrl,
                        WEB_INF_ADFC_CONFIG_RELATIVE_FILE_NAME);

    boolean webInfAdfcConfigExists = URLFileSystem.exists(webInfAdfcConfigUrl);

    // Only accept a Faces config file if the corresponding WEB-INF/adfc-config.xml
    // does not also exist:
    return !webInfAdfcConfigExists;
  }

  private static final HideFacesConfigPageFlowFilter INSTANCE;
  /**
   * The path is relative to the HTML root directory, not to the project.
   */
  private static final String WEB_INF_ADFC_CONFIG_RELATIVE_FILE_NAME =
    "WEB-INF/adfc-config.xml";

  static {
    INSTANCE = new HideFacesConfigPageFlowFilter();
  }
}
