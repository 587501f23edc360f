package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A live list of the texts of the children with the first name (e.g.
 * phase-listener, value); null stands for a null-value child when
 * "null-value" is one of the names.
 */
public class TextList extends ChildList<String> {
  public TextList(AbstractFacesConfigImpl config, Node parent, String... names) {
    super(config, parent,
          e -> _NULL_VALUE.equals(e.getLocalName()) ? null :
               FacesConfigDomUtils.getText(e), names);
  }

  protected Element toElement(String s) {
    Node parent = getParent(true);
    return s == null ?
      FacesConfigDomUtils.createElement(parent, _NULL_VALUE, null) :
      FacesConfigDomUtils.createElement(parent, _names[0], s);
  }

  public String set(int index, String s) {
    Element e = getElements().get(index);
    if (s == null || !_names[0].equals(e.getLocalName())) {
      return super.set(index, s);
    }
    String old = FacesConfigDomUtils.getText(e);
    _config.checkMutable();
    e.setTextContent(s);
    return old;
  }

  private static final String _NULL_VALUE = "null-value";
}
