package oracle.jdevimpl.webapp;

import oracle.ide.Context;
import oracle.ide.model.Project;

/**
 * Helpers on the IDE.
 */
public class IdeHelper {
  // Disallow instantiation:
  private IdeHelper() {
    super();
  }

  /** A context whose project (and node) is the given project. */
  public static Context getProjectContext(Project project) {
    return new Context(null, null, project, project);
  }
}
