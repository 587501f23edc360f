// Stands in for JDeveloper's class oracle.ide.panels.TraversalException.
package oracle.ide.panels;

import javax.swing.JComponent;

public class TraversalException extends Exception
{
  public TraversalException()
  {
  }

  public void showMessageDialog(JComponent p0)
  {
  }
}
