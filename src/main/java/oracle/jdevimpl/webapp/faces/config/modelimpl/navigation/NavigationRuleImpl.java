/*
 * Wraps a navigation-rule element with an optional from-view-id and a live list of its navigation
 * cases. A case from createNavigationCase is a detached element holding only to-view-id; adding it
 * to that list inserts it under this rule.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A navigation-rule element with its cases.
 */
public class NavigationRuleImpl extends AbstractNodeHolder
implements NavigationRule {
  public NavigationRuleImpl(AbstractFacesConfigImpl config, Node node,
                            XmlKey key) {
    super(config, node, key);
  }

  public String getFromViewId() {
    return getText("from-view-id");
  }

  public void setFromViewId(String fromViewId) {
    // Null or blank text removes the from-view-id child rather than leaving it empty.
    setText("from-view-id", fromViewId);
  }

  public List getNavigationCases() {
    return getList(e -> new NavigationCaseImpl(getFacesConfig(), e, null),
                   "navigation-case");
  }

  public NavigationCase createNavigationCase(String toViewId) {
    return new NavigationCaseImpl(getFacesConfig(),
                                  build("navigation-case", "to-view-id",
                                        toViewId), null);
  }
}
