// Stands in for JDeveloper's class oracle.ide.editor.Editor.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;

/**
 * An editor of a node: EditorManager sets its context, opens it and shows
 * its GUI.
 */
public abstract class Editor
{
  private Context _context;

  public Context getContext()
  {
    return _context;
  }

  public void setContext(Context context)
  {
    _context = context;
  }

  public void open()
  {
  }

  public void close()
  {
  }

  public abstract Component getGUI();

  /**
   * What the host shows above the editor's GUI (e.g. a tool bar), or null.
   */
  public Component getFixedTopMargin()
  {
    return null;
  }
}
