/*
 * Static helpers over Faces config models. isFacesConfigEditable walks the project's editable
 * configs from FacesConfigManager and stops at the first one that facesConfigsEqual matches. It
 * returns false when nothing matches or the list is empty. getManagedBeanByName scans the config's
 * managed beans in order and returns the first whose name matches, or null.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public final class FacesConfigUtils {
  // Disallow instantiation:
  private FacesConfigUtils() {
    super();
  }

  public static boolean isFacesConfigEditable(FacesConfig facesConfig,
                                              Project project) {
    boolean isEditable = false; // Assume not editable initially;

    // Get the list of editable FacesConfig objects:
    Iterator iterator = FacesConfigManager.getEditableFacesConfigs(project).iterator();
    while (iterator.hasNext()) {
      FacesConfig stepFacesConfig = (FacesConfig)iterator.next();
      if (facesConfigsEqual(facesConfig, stepFacesConfig)) {
        isEditable = true; // Found it, so it is editable:
        break; // Stop looking:
      }
    }

    return isEditable;
  }

  public static ManagedBean getManagedBeanByName(FacesConfig facesConfig,
                                                 String managedBeanName) {
    List managedBeans = facesConfig.getManagedBeans();

    // An empty bean list skips the scan and falls through to the null result.
    if (!managedBeans.isEmpty()) {
      // Loop through the list of ManagedBeans:
      Iterator iterator = managedBeans.iterator();
      while (iterator.hasNext()) {
        ManagedBean managedBean = (ManagedBean)iterator.next();

        // The first match wins, so if two beans share a name, the later one is never returned.
        if (ModelUtil.areEqual(managedBean.getManagedBeanName(),
                               managedBeanName)) {
          return managedBean;
        }
      }
    }

    return null;
  }

  private static boolean facesConfigsEqual(FacesConfig facesConfigA,
                                           FacesConfig facesConfigB) {
    // True only when facesConfigA is a ReadWriteFacesConfigImpl and its underlying model equals
    // facesConfigB's model. A config of any other implementation never counts as editable.
    return facesConfigA instanceof ReadWriteFacesConfigImpl && ((ReadWriteFacesConfigImpl)facesConfigA).getModel().equals(((ReadWriteFacesConfigImpl)facesConfigB).getModel());
  }
}
