// Stands in for JDeveloper's class oracle.javatools.buffer.TextBuffer.
package oracle.javatools.buffer;

import javax.swing.undo.UndoableEdit;

public class TextBuffer
{
  public TextBuffer()
  {
  }

  public void insert(int p0, char[] p1)
  {
  }

  public UndoableEdit removeToEnd(int p0)
  {
    return null;
  }
}
