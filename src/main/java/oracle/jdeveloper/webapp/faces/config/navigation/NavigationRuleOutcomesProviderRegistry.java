/*
 * Static registry of outcome providers kept in a CopyOnWriteArrayList, so adds, removes and reads
 * from any thread need no extra locking.
 */
package oracle.jdeveloper.webapp.faces.config.navigation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavigationRuleOutcomesProviderRegistry
{

  public static void addNavigationRuleOutcomesProvider(NavigationRuleOutcomesProvider extension)
  {
    m_Providers.add(extension);
  }

  public static void removeNavigationRuleOutcomesProvider(NavigationRuleOutcomesProvider extension)
  {
    m_Providers.remove(extension);
  }

  /**
   * @return a List of all NavigationRuleOutcomesProvider added
   */
  public static List<NavigationRuleOutcomesProvider> getNavigationRuleOutcomesProvider()
  {
    // Returns the live backing list; iterating sees a snapshot, but changes made through it alter
    // the registry.
    return m_Providers;
  }

  private static final CopyOnWriteArrayList<NavigationRuleOutcomesProvider> m_Providers =
    new CopyOnWriteArrayList<NavigationRuleOutcomesProvider>();

}
