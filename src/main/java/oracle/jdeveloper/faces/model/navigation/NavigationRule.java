package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

public interface NavigationRule
{
  NavigationCase createNavigationCase(String p0);

  String getFromViewId();

  List getNavigationCases();

  void setFromViewId(String p0);
}
