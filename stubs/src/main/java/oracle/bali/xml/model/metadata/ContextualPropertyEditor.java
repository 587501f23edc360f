// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.ContextualPropertyEditor.
package oracle.bali.xml.model.metadata;

public interface ContextualPropertyEditor
{
  void clearContext();

  void setContext(PropertyEditorContext p0);
}
