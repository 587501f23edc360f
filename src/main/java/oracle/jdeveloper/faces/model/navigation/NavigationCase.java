package oracle.jdeveloper.faces.model.navigation;

/**
 * A navigation-case element.
 */
public interface NavigationCase {
  String getFromAction();

  void setFromAction(String fromAction);

  String getFromOutcome();

  void setFromOutcome(String fromOutcome);

  String getToViewId();

  void setToViewID(String toViewId);

  /** Whether the case has a redirect element. */
  Boolean isRedirect();

  void setRedirect(Boolean redirect);
}
