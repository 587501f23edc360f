// Stands in for JDeveloper's class oracle.ide.editor.EditorAddin.
package oracle.ide.editor;

public class EditorAddin
{
  public EditorAddin()
  {
  }
}
