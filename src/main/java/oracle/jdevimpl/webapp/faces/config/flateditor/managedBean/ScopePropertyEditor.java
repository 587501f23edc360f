/*
 * Offers a fixed list of four scope names as editor tags; ScopeValidatorCallback uses the same
 * array as its set of valid scopes.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.beans.PropertyEditorSupport;

public class ScopePropertyEditor
  extends PropertyEditorSupport
{
  public ScopePropertyEditor()
  {
  }

  public String[] getTags()
  {
    return __TAGS;
  }

  final static String[] __TAGS =
  {
    "request", // NOI18N
    "session", // NOI18N
    "application", // NOI18N
    "none" // NOI18N
  };
}
