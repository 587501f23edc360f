/*
 * An identity view of the XML model, built with both superclass flags false, that adds no extra
 * context menus at any position.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

public class FacesConfigEditorView extends IdentityView
{
  public FacesConfigEditorView()
  {
    super(false,
          false);
  }

  public List getExtraContextMenus(DomPosition domPosition)
  {
    return Collections.EMPTY_LIST;
  }
}
