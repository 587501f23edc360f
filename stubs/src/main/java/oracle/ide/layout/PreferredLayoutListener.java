// Stands in for JDeveloper's interface oracle.ide.layout.PreferredLayoutListener.
package oracle.ide.layout;

/**
 * Hears when the layout preferred for an editor is first set up and each
 * time it is activated.
 */
public interface PreferredLayoutListener
{
  void onInitializeLayout(PreferredLayoutEvent e);

  void onPreferredLayoutActivate(PreferredLayoutEvent e);
}
