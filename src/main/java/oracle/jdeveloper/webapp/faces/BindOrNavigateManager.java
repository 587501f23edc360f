/*
 * Process-wide registry of BindOrNavigator instances, reached through the single static instance.
 * Every access to the list synchronizes on the list itself, so adds, removes and reads from
 * different threads never interleave.
 */
package oracle.jdeveloper.webapp.faces;

import java.util.ArrayList;
import java.util.List;

public final class BindOrNavigateManager
{
  public static BindOrNavigateManager getBindOrNavigateManager()
  {
    return m_BindOrNavigateManager;
  }
  public void addBindOrNavigator(BindOrNavigator bindOrNavigator)
  {
    synchronized (m_BindOrNavigatorList)
    {
      m_BindOrNavigatorList.add(bindOrNavigator);
    }
  }

  public void removeBindOrNavigator(BindOrNavigator bindOrNavigator)
  {
    synchronized (m_BindOrNavigatorList)
    {
      m_BindOrNavigatorList.remove(bindOrNavigator);
    }
  }
  public List getBindOrNavigatorList()
  {
    synchronized (m_BindOrNavigatorList)
    {
      // Returns a shallow copy taken under the lock, so callers can iterate it while other threads
      // add or remove entries.
      return (List)m_BindOrNavigatorList.clone();
    }
  }

  private BindOrNavigateManager()
  {
    super();
  }

  private static final BindOrNavigateManager m_BindOrNavigateManager =
    new BindOrNavigateManager();

  private final ArrayList m_BindOrNavigatorList = new ArrayList();
}
