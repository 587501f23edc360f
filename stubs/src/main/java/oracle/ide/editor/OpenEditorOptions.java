// Stands in for JDeveloper's class oracle.ide.editor.OpenEditorOptions.
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions
{
  public OpenEditorOptions()
  {
  }

  public OpenEditorOptions(Context p0)
  {
  }

  public void setFlags(int p0)
  {
  }
}
