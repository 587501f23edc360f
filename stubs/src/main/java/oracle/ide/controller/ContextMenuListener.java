// Stands in for JDeveloper's interface oracle.ide.controller.ContextMenuListener.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Fills a ContextMenu before it shows and hears when it goes away.
 */
public interface ContextMenuListener
{
  /**
   * The default action (e.g. a double click) for the context; true when handled.
   */
  boolean handleDefaultAction(Context context);

  void menuWillHide(ContextMenu menu);

  void menuWillShow(ContextMenu menu);
}
