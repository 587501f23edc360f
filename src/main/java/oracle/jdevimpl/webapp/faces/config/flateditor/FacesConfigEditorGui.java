/*
 * An XmlGui over the given XmlView that also keeps the hosting JDeveloper View, which stays null
 * until setOwningJDevView is called and is returned as stored.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.model.XmlView;
import oracle.ide.view.View;

public class FacesConfigEditorGui 
    extends XmlGui 
    implements JDevViewHostedGui {

    public FacesConfigEditorGui(XmlView xmlView) {
        super(xmlView);
    }

    private View _view;
    
    public View getOwningJDevView() {
        return _view;
    }

    public void setOwningJDevView(View view) {
        _view = view;
    }
}
