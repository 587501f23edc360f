// Stands in for JDeveloper's class oracle.ide.editor.OpenEditorOptions.
package oracle.ide.editor;

import oracle.ide.Context;

/**
 * What EditorManager.openEditor opens: the node of the context, with flags.
 */
public class OpenEditorOptions
{
  private final Context _context;

  public OpenEditorOptions(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  /**
   * Flags of the request (the IDE's bits for focus and frame); not used.
   */
  public void setFlags(int flags)
  {
  }
}
