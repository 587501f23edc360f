package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class NavigationRuleImpl implements NavigationRule
{
  public NavigationRuleImpl()
  {
  }

  public NavigationRuleImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public NavigationCase createNavigationCase(String p0)
  {
    return null;
  }

  public String getFromViewId()
  {
    return null;
  }

  public List getNavigationCases()
  {
    return null;
  }

  public void setFromViewId(String p0)
  {
  }
}
