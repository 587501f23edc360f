package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProvider;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProviderRegistry;

import org.w3c.dom.Node;

/**
 * Utility class to return the list of from-outcomes.
 * These outcomes are based around a given navigation-rule
 * element and are collected from the providers in
 * NavigationRuleOutcomesProviderRegistry.
 */
public class FromActionUtils
    {
    /**
     * Return the list of from-outcome elements for a given navigation-rule.
     * 
     * @param project - Project in the IDE to lookup the node.
     * @param navigationRule - NavigationRule to lookup from-view-id.
     * @return the from-outcomes
     */
    public static List getFromOutcomes(Project project, NavigationRule navigationRule)
        {
        String fromViewId;
        // A null rule gives a null from-view-id, which is still passed on to every provider.
        if (navigationRule == null)
            {
            fromViewId = null;
            }
        else
            {
            fromViewId = navigationRule.getFromViewId();
            }

        return getFromOutcomes(project, fromViewId);
        }

    /**
     * @param project - Project in the IDE to lookup the node.
     * @param navigationRule - Node of navigation-rule to lookup from-view-id
     * @return the from-outcomes
     */
    public static List getFromOutcomes(Project project, Node navigationRule)
        {

        // navigationRule must be non-null, since its owner document is read. A rule without a
        // from-view-id child gives a null id.
        Node fromViewIdNode =
            DomUtils.getNamedChild(navigationRule,
                                   FacesConfigUtil.getFacesConfigNamespace(navigationRule.getOwnerDocument()),
                                   "from-view-id");

        final String fromViewId;
        if (fromViewIdNode == null)
            {
            fromViewId = null;
            }
        else
            {
            fromViewId = DomUtils.getTextNodeValue(fromViewIdNode);
            }

        return getFromOutcomes(project, fromViewId);
        }

    /**
     * Outcomes keep the registry's provider order. An outcome already supplied by an earlier
     * provider is not added again, so the first provider to supply it decides its position.
     */
    public static List<String> getFromOutcomes(Project project, String fromViewId)
        {
        List<String> toReturn = new ArrayList<String>();

        List<NavigationRuleOutcomesProvider> providersList =
            NavigationRuleOutcomesProviderRegistry.getNavigationRuleOutcomesProvider();

        for (NavigationRuleOutcomesProvider provider : providersList)
            {
            Set<String> outcomes = provider.getFromOutcomes(project, fromViewId);

            // Each provider must return a non-null set; a null set throws NullPointerException
            // here.
            if (!outcomes.isEmpty())
                {
                // removeAll changes the provider's returned set in place, so that set must be
                // modifiable.
                outcomes.removeAll(toReturn); // Ensure no duplicates in the final list.
                toReturn.addAll(outcomes);
                }
            }

        return toReturn;
        }

    }
