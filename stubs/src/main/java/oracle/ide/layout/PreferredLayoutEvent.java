// Stands in for JDeveloper's class oracle.ide.layout.PreferredLayoutEvent.
package oracle.ide.layout;

/**
 * Tells a PreferredLayoutListener which layout is being set up or activated.
 */
public class PreferredLayoutEvent
{
  private final Layout _layout;

  public PreferredLayoutEvent(Layout layout)
  {
    _layout = layout;
  }

  public Layout getLayout()
  {
    return _layout;
  }
}
