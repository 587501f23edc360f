// Stands in for JDeveloper's class oracle.javatools.dialogs.MessageDialog.
package oracle.javatools.dialogs;

public class MessageDialog
{
  public MessageDialog()
  {
  }

  public static void error(java.awt.Component p0, String p1, String p2, Object p3)
  {
  }
}
