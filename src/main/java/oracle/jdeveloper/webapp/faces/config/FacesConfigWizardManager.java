/*
 * Process-wide registry of wizard extension classes, reached through one static instance. Classes
 * rather than objects are registered, and each creation call builds fresh instances by reflection,
 * so no extension state carries over between calls.
 */
package oracle.jdeveloper.webapp.faces.config;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FacesConfigWizardManager
{
  public static FacesConfigWizardManager getFacesConfigWizardManager()
  {
    return m_FacesConfigWizardManager;
  }

  public void registerFacesConfigWizardExtension(Class<? extends FacesConfigWizardExtension> wizardExtensionClass)
  {
    // Appends without a duplicate check; a class registered twice yields two instances per
    // creation call.
    m_FacesConfigWizardExtensionClasses.add(wizardExtensionClass);
  }


  /**
   * @return a List of FacesConfigWizardExtensions, this List contains new
   *         instances of all the FacesConfigWizardExtension classes registered
   *         with this factory.
   */
  public List<FacesConfigWizardExtension> createFacesConfigWizardExtensions()
  {
    if (!m_FacesConfigWizardExtensionClasses.isEmpty())
    {
      List<FacesConfigWizardExtension> list = new LinkedList<FacesConfigWizardExtension>();
      for (int i = 0; i < m_FacesConfigWizardExtensionClasses.size(); i++)
      {
        try
        {
          // newInstance needs an accessible no-argument constructor; any throwable it raises is
          // caught below.
          list.add(m_FacesConfigWizardExtensionClasses.get(i).newInstance());
        }
        catch (Throwable t)
        {
          // A failing class is logged and skipped, so the returned list can be shorter than the
          // number of registered classes.
          Logger.global.log(Level.SEVERE,
                            "Error instantiating " +
                            m_FacesConfigWizardExtensionClasses.get(i).getName(),
                            t);
        }
      }
      return list;
    }
    else
    {
      // With nothing registered, returns the shared immutable empty list, whereas the other branch
      // returns a modifiable LinkedList.
      return Collections.emptyList();
    }
  }

  private FacesConfigWizardManager()
  {
    super();
  }

  private List<Class<? extends FacesConfigWizardExtension>> m_FacesConfigWizardExtensionClasses =
    new LinkedList<Class<? extends FacesConfigWizardExtension>>();
  private static final FacesConfigWizardManager m_FacesConfigWizardManager =
    new FacesConfigWizardManager();
}
