// Stands in for JDeveloper's class oracle.ide.ceditor.CodeEditor.
package oracle.ide.ceditor;

import oracle.ide.editor.Editor;

public class CodeEditor extends Editor
{
  public CodeEditor()
  {
  }

  public java.awt.Component getGUI()
  {
    return null;
  }
}
