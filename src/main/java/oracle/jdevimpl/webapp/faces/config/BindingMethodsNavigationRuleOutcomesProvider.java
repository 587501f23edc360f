package oracle.jdevimpl.webapp.faces.config;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProvider;
import oracle.jdevimpl.webapp.IdeHelper;

/**
 * A Value Provider for JSF input navigation rule fromOutcome values that return all managed bean method
 * bindings that have no arguments and a String return type.
 */
public class BindingMethodsNavigationRuleOutcomesProvider extends NavigationRuleOutcomesProvider {
	
	public BindingMethodsNavigationRuleOutcomesProvider() {
	}

	@Override
	public Set<String> getFromOutcomes(
			Project designTimeContextProject,
			String fromViewId) {
		// fromViewId is ignored, so every view gets the same outcome set.
		return getAllAvailableBindingMethods(designTimeContextProject);
	}
    
	/** 
	 * Gets all the available managed bean binding methods that have no arguments that return String. This is jdev
     * specific logic that is not part of the JSF runtime.
	 * 
	 * @param designTimeContextProject the Project instance in which the managed beans of interest are located
	 * @return a set that contains the set of all no argument binding methods that return String, or an empty set
     * if there are none
     */
    public static Set<String> getAllAvailableBindingMethods(Project designTimeContextProject) {
        // This starts as the shared immutable empty set, so callers must not modify the result
        // when nothing matched.
        Set<String> toReturn = Collections.emptySet();
		JavaManager jm = JavaManager.getJavaManager(designTimeContextProject);
		JavaClass stringType = jm.getClass("java.lang.String");
		
        Context ideContext = IdeHelper.getProjectContext(designTimeContextProject);

        // Use the merged faces-config for the faces model since this is used for navigation rule
        // from-outcome assessments
        FacesConfig fc = FacesConfigManager.getMergedFacesConfig(ideContext);
		
		List beans = fc.getManagedBeans();
		
        Iterator iter = beans.iterator();
        while (iter.hasNext()) {
            ManagedBean mb = (ManagedBean)iter.next();
		
        	// Skip beans that have null-like managed bean classes
            String className = mb.getManagedBeanClass();
            if(className == null || className.length() == 0) {
        		continue;
            }

        	// Skip beans that don't resolve to JavaClasses
            JavaClass jc = jm.getClass(className);
            if(jc == null) {
        		continue;
            }

        	// Process resolved beans
			Collection methods = jc.getMethods();
			Iterator methodsIter = methods.iterator();
			while(methodsIter.hasNext()) {
				JavaMethod method = (JavaMethod)methodsIter.next();
				// Return types are matched by reference to stringType, so only a type that is that
				// same object counts.
				if(method.getParameters().size() == 0 && method.getReturnType() == stringType) {
                    // Exclude toString() as a reasonable navigation outcome name.
                    if("toString".equals(method.getName())) {
                        continue;
                    }
                    
                    // Lazily instantiate our set
                    if(toReturn == Collections.EMPTY_SET) {
                        // TreeSet keeps outcomes sorted and free of duplicates.
                        toReturn = new TreeSet<String>();
                    }
                    
                    // For example, bean "cart" with method "checkout" yields "#{cart.checkout}".
                    String fromOutcome = "#{" + mb.getManagedBeanName() + "." + method.getName() + "}";
					toReturn.add(fromOutcome);
				}
			}
		}
        
        return toReturn;
    }
}
