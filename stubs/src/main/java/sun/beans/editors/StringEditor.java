// Stands in for JDeveloper's class sun.beans.editors.StringEditor.
package sun.beans.editors;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport
{
  public StringEditor()
  {
  }
}
