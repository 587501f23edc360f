// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.undo.TransactionMediator.
package oracle.bali.xml.gui.jdev.undo;

import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.share.TransactionToken;

/**
 * Records edits made to other documents on the transaction token of the
 * action that made them.
 */
public class TransactionMediator
{
  private static final TransactionMediator _INSTANCE = new TransactionMediator();

  private TransactionMediator()
  {
  }

  public static TransactionMediator getInstance()
  {
    return _INSTANCE;
  }

  /**
   * Adds an edit made to the given node to the token.
   */
  public void addEdit(TransactionToken token, oracle.ide.model.Node node, UndoableEdit edit)
  {
    token.addEdit(edit);
  }
}
