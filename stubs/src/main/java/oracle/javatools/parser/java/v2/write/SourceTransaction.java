// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.write.SourceTransaction.
package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.UndoableEdit;

public class SourceTransaction
{
  public SourceTransaction()
  {
  }

  public UndoableEdit commit()
  {
    return null;
  }
}
