// Stands in for JDeveloper's class oracle.jdeveloper.dialogs.ClassPackageBrowserV2.
package oracle.jdeveloper.dialogs;

import javax.swing.JButton;
import oracle.ide.model.Project;

public class ClassPackageBrowserV2
{
  public ClassPackageBrowserV2()
  {
  }

  public static String[] browseClassOrPackage(java.awt.Component p0, Project p1, int p2, boolean p3, ClassPackageBrowserFilterV2 p4)
  {
    return null;
  }

  public static String browseClassOrPackage(JButton p0, Project p1, int p2)
  {
    return null;
  }
}
