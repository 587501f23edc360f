// Stands in for JDeveloper's class oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2.
package oracle.jdeveloper.dialogs;

import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Decides which packages and classes ClassPackageBrowserV2 offers.
 */
public interface ClassPackageBrowserFilterV2
{
  boolean acceptPackage(String packageName);

  boolean acceptClass(JavaClass cls);
}
