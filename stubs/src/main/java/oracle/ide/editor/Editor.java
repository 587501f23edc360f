// Stands in for JDeveloper's class oracle.ide.editor.Editor.
package oracle.ide.editor;

import oracle.ide.Context;

public class Editor
{
  public Editor()
  {
  }

  public Context getContext()
  {
    return null;
  }
}
