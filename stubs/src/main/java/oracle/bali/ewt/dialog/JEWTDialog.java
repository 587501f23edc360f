// Stands in for JDeveloper's class oracle.bali.ewt.dialog.JEWTDialog.
package oracle.bali.ewt.dialog;

import java.beans.VetoableChangeListener;

public class JEWTDialog
{
  public JEWTDialog()
  {
  }

  public static JEWTDialog createDialog(java.awt.Component p0, String p1, int p2)
  {
    return null;
  }

  public void addVetoableChangeListener(VetoableChangeListener p0)
  {
  }

  public boolean runDialog()
  {
    return false;
  }

  public void setContent(java.awt.Component p0)
  {
  }
}
