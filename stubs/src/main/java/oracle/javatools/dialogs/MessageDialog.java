// Stands in for JDeveloper's class oracle.javatools.dialogs.MessageDialog.
package oracle.javatools.dialogs;

import javax.swing.JOptionPane;

/**
 * Modal message boxes.
 */
public class MessageDialog
{
  private MessageDialog()
  {
  }

  /**
   * Shows an error message in a modal box with an OK button; the help topic
   * is not shown.
   */
  public static void error(java.awt.Component parent, String message, String title, Object helpTopic)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
