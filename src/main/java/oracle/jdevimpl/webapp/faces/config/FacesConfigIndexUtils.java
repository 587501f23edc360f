/*
 * Supplies the pieces for searching a project's index for faces-config files: the project's web
 * content set and one shared criteria matching .xml files whose root element is faces-config.
 */
package oracle.jdevimpl.webapp.faces.config;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.model.J2eeSettings;

public final class FacesConfigIndexUtils {
  private FacesConfigIndexUtils() {
    super();
  }

  public static ContentSet getContentSet(Project project) {
    ProjectContent projectContent = ProjectContent.getInstance(project);
    return projectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
  }

  public static QueryCriteria getQueryCriteria() {
    return QUERY_CRITERIA;
  }

  /**
   * Built once in the static block; every caller receives this same instance.
   */
  private static final QueryCriteria QUERY_CRITERIA = new QueryCriteria();
  static {
    QUERY_CRITERIA.put("file.extension", ".xml");
    QUERY_CRITERIA.put("xml.root.element", "faces-config");
  }
}
