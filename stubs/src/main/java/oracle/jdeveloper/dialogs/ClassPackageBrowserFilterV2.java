// Stands in for JDeveloper's class oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2.
package oracle.jdeveloper.dialogs;

public interface ClassPackageBrowserFilterV2
{
}
