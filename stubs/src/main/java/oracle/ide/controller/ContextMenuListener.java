// Stands in for JDeveloper's class oracle.ide.controller.ContextMenuListener.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  boolean handleDefaultAction(Context p0);

  void menuWillHide(ContextMenu p0);

  void menuWillShow(ContextMenu p0);
}
