// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevViewHostedGui.
package oracle.bali.xml.gui.jdev;

import oracle.ide.view.View;

/**
 * A GUI that is hosted by an IDE view and knows it.
 */
public interface JDevViewHostedGui
{
  View getOwningJDevView();

  void setOwningJDevView(View view);
}
