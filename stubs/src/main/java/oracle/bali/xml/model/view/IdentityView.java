// Stands in for JDeveloper's class oracle.bali.xml.model.view.IdentityView.
package oracle.bali.xml.model.view;

import oracle.bali.xml.model.XmlView;

/**
 * A view that shows the base model's document as it is.
 */
public class IdentityView extends XmlView
{
  public IdentityView()
  {
  }

  /**
   * The two flags of JDeveloper's view (the callers pass false, false) do
   * not change what this view shows.
   */
  public IdentityView(boolean p0, boolean p1)
  {
  }
}
