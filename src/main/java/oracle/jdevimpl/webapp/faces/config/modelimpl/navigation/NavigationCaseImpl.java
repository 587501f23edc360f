/*
 * Wraps a navigation-case element: from-action and from-outcome are optional texts removed when
 * cleared, to-view-id is required and kept even when empty, and redirect is an empty marker child
 * whose presence alone means true.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A navigation-case element.
 */
public class NavigationCaseImpl extends AbstractNodeHolder
implements NavigationCase {
  public NavigationCaseImpl(AbstractFacesConfigImpl config, Node node,
                            XmlKey key) {
    super(config, node, key);
  }

  public String getFromAction() {
    return getText("from-action");
  }

  public void setFromAction(String fromAction) {
    setText("from-action", fromAction);
  }

  public String getFromOutcome() {
    return getText("from-outcome");
  }

  public void setFromOutcome(String fromOutcome) {
    setText("from-outcome", fromOutcome);
  }

  public String getToViewId() {
    return getText("to-view-id");
  }

  public void setToViewID(String toViewId) {
    setRequiredText("to-view-id", toViewId);
  }

  public Boolean isRedirect() {
    // An existing redirect element reads as true whatever it contains, and a missing one as false,
    // never null.
    return FacesConfigDomUtils.getChild(getNode(), "redirect") != null;
  }

  public void setRedirect(Boolean redirect) {
    Element e = FacesConfigDomUtils.getChild(getNode(), "redirect");
    // Only an explicit TRUE adds the marker; FALSE and null both remove it, and an unchanged state
    // touches nothing.
    if (Boolean.TRUE.equals(redirect) && e == null) {
      getFacesConfig().addChild((Element)getNode(), buildText("redirect", null));
    } else if (!Boolean.TRUE.equals(redirect) && e != null) {
      getFacesConfig().removeChild(e);
    }
  }
}
