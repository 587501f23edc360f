package oracle.jdeveloper.webapp.faces.config.navigation;

import java.util.Set;

import oracle.ide.model.Project;

/**
 * Registered with NavigationRuleOutcomesProviderRegistry, and supplies outcome strings for a
 * from-view ID.
 */
public abstract class NavigationRuleOutcomesProvider
{
    /**
     * Get from outcomes for FromViewID
     * 
     * @param project
     * @param FromViewID
     * @return Set of Strings for the action elements in the Document
     */
    public abstract Set<String> getFromOutcomes(Project project,String FromViewID);

    
}
