// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.ContextualPropertyEditor.
package oracle.bali.xml.model.metadata;

/**
 * A property editor (named by the metadata) that needs to know the node it edits.
 */
public interface ContextualPropertyEditor
{
  void clearContext();

  void setContext(PropertyEditorContext context);
}
