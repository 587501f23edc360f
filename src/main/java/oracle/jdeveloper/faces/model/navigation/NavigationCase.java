package oracle.jdeveloper.faces.model.navigation;

public interface NavigationCase
{
  String getFromAction();

  String getFromOutcome();

  String getToViewId();

  Boolean isRedirect();

  void setFromAction(String p0);

  void setFromOutcome(String p0);

  void setRedirect(Boolean p0);

  void setToViewID(String p0);
}
