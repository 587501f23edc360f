// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.undo.TransactionMediator.
package oracle.bali.xml.gui.jdev.undo;

import javax.swing.undo.UndoableEdit;
import oracle.bali.xml.share.TransactionToken;

public class TransactionMediator
{
  public TransactionMediator()
  {
  }

  public static TransactionMediator getInstance()
  {
    return null;
  }

  public void addEdit(TransactionToken p0, oracle.ide.model.Node p1, UndoableEdit p2)
  {
  }
}
