// Stands in for JDeveloper's class oracle.bali.xml.model.view.IdentityView.
package oracle.bali.xml.model.view;

import oracle.bali.xml.model.XmlView;

public class IdentityView extends XmlView
{
  public IdentityView()
  {
  }

  public IdentityView(boolean p0, boolean p1)
  {
  }
}
