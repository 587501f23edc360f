// Stands in for JDeveloper's class oracle.ide.panels.TraversalException.
package oracle.ide.panels;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Input on a panel that keeps the user from going on; its message tells why.
 */
public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(JComponent parent)
  {
    JOptionPane.showMessageDialog(parent, getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
  }
}
