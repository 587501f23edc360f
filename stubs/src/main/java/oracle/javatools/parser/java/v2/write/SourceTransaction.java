// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.write.SourceTransaction.
package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Changes to a SourceFile; commit() writes the file's Java text into its
 * text buffer in place of the buffer's content.
 */
public class SourceTransaction
{
  private final SourceFile _file;

  public SourceTransaction(SourceFile file)
  {
    _file = file;
  }

  /**
   * Writes the text; the returned edit puts the former text back (undo)
   * and writes the new text again (redo).
   */
  public UndoableEdit commit()
  {
    final TextBuffer buffer = _file.getTextBuffer();
    final String before = buffer.getText();
    final String after = _file.getText();
    buffer.setText(after);
    return new AbstractUndoableEdit()
    {
      @Override
      public void undo() throws CannotUndoException
      {
        super.undo();
        buffer.setText(before);
      }

      @Override
      public void redo() throws CannotRedoException
      {
        super.redo();
        buffer.setText(after);
      }
    };
  }
}
