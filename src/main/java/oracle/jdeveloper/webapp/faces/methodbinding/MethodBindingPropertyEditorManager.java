/*
 * Process-wide registry of editor extension classes, reached through one static instance.
 * Registration and instantiation both synchronize on the class list. Each call to
 * getMethodBindingPropertyEditorExtensions creates new instances by reflection, so callers never
 * share extension objects across calls.
 */
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MethodBindingPropertyEditorManager
{
  public static MethodBindingPropertyEditorManager getMethodBindingPropertyEditorManager()
  {
    return m_MethodBindingPropertyEditorManager;
  }
  public void registerMethodBindingPropertyEditorExtension(Class<? extends MethodBindingPropertyEditorExtension> methodBindingPropertyEditorExtension)
  {
    synchronized (m_MethodBindingPropertyEditorExtensions)
    {
      // No duplicate check: a class registered twice produces two instances per call.
      m_MethodBindingPropertyEditorExtensions.add(methodBindingPropertyEditorExtension);
    }
  }
  public List<MethodBindingPropertyEditorExtension> getMethodBindingPropertyEditorExtensions()
  {
    List<MethodBindingPropertyEditorExtension> mbpeeList = new ArrayList<MethodBindingPropertyEditorExtension>();
    synchronized (m_MethodBindingPropertyEditorExtensions)
    {
      for (Class<? extends MethodBindingPropertyEditorExtension> mbpeeClass : m_MethodBindingPropertyEditorExtensions)
      {
        try
        {
          // Instantiation runs while holding the lock, so registration waits until every
          // constructor has returned.
          mbpeeList.add(mbpeeClass.newInstance());
        }
        catch (Throwable t)
        {
          // Failures are logged and the class skipped; the result may be shorter than the
          // registry, or empty.
          Logger.global.log(Level.SEVERE,
                            "Error instantiating " + mbpeeClass.getName(),
                            t);
        }
      }
    }
    return mbpeeList;
  }

  private MethodBindingPropertyEditorManager()
  {
    super();
  }

  private final ArrayList<Class<? extends MethodBindingPropertyEditorExtension>> m_MethodBindingPropertyEditorExtensions = new ArrayList<Class<? extends MethodBindingPropertyEditorExtension>>();
  private static final MethodBindingPropertyEditorManager m_MethodBindingPropertyEditorManager =
    new MethodBindingPropertyEditorManager();
}
