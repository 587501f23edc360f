package oracle.jdevimpl.webapp;

import oracle.ide.Context;
import oracle.ide.model.Project;

public class IdeHelper
{
  public IdeHelper()
  {
  }

  public static Context getProjectContext(Project p0)
  {
    return null;
  }
}
