package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

/**
 * A navigation-rule element.
 */
public interface NavigationRule {
  String getFromViewId();

  /** An empty value removes the from-view-id (a global rule). */
  void setFromViewId(String fromViewId);

  List getNavigationCases();

  /** A new navigation-case to the given view, not yet added. */
  NavigationCase createNavigationCase(String toViewId);
}
