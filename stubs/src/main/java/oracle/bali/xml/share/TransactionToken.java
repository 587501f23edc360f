// Stands in for JDeveloper's class oracle.bali.xml.share.TransactionToken.
package oracle.bali.xml.share;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoableEdit;

/**
 * Gathers the undoable edits that belong to one user action spanning several
 * documents (e.g. a new managed bean and its generated class). The first
 * owner set ends it with dispatch(): a cancelled action has its edits undone.
 */
public class TransactionToken
{
  private final List<UndoableEdit> _edits = new ArrayList<UndoableEdit>();
  private Object _owner;
  private boolean _dispatched;

  public TransactionToken()
  {
  }

  public synchronized void addEdit(UndoableEdit edit)
  {
    if (!_dispatched)
      _edits.add(edit);
  }

  public synchronized void setOwnerIfUnset(Object owner)
  {
    if (_owner == null)
      _owner = owner;
  }

  public synchronized Object getOwner()
  {
    return _owner;
  }

  /**
   * Ends the token if the caller owns it (or no owner was set). When the
   * action did not succeed, the edits are undone, newest first.
   */
  public void dispatch(Object owner, boolean succeeded)
  {
    List<UndoableEdit> undo;
    synchronized (this)
    {
      if (_dispatched || (_owner != null && _owner != owner))
        return;
      _dispatched = true;
      undo = succeeded ? null : new ArrayList<UndoableEdit>(_edits);
      _edits.clear();
    }
    if (undo != null)
    {
      for (int i = undo.size() - 1; i >= 0; i--)
      {
        if (undo.get(i).canUndo())
          undo.get(i).undo();
      }
    }
  }
}
