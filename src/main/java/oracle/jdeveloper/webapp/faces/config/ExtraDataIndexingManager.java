/*
 * Process-wide registry, reached through one static instance, holding two independent lists:
 * indexing factories and reference factory providers. Each list is guarded by its own lock, so
 * registering into one never blocks the other. Registration only appends, and nothing here removes
 * entries.
 */
package oracle.jdeveloper.webapp.faces.config;

import java.util.ArrayList;
import java.util.List;

public final class ExtraDataIndexingManager
{
  public static ExtraDataIndexingManager getExtraDataIndexingManager()
  {
    return m_ExtraDataIndexingManager;
  }
  public void registerExtraDataIndexingFactory(ExtraDataIndexingFactory newExtraDataIndexingFactory)
  {
    synchronized (m_ExtraDataIndexingFactorys)
    {
      // Appends without a duplicate check, so registering the same factory twice makes it appear
      // twice.
      m_ExtraDataIndexingFactorys.add(newExtraDataIndexingFactory);
    }
  }
  public void registerExtraDataReferenceFactoryProvider(ExtraDataReferenceFactoryProvider newExtraDataReferenceFactoryProvider)
  {
    synchronized (m_ExtraDataReferenceFactoryProviders)
    {
      m_ExtraDataReferenceFactoryProviders.add(newExtraDataReferenceFactoryProvider);
    }
  }
  public List<ExtraDataIndexingFactory> getExtraDataIndexingFactorys()
  {
    synchronized (m_ExtraDataIndexingFactorys)
    {
      // Returns a new list copied under the lock; callers can iterate or change it without
      // affecting the registry or racing with registration.
      return new ArrayList<ExtraDataIndexingFactory>(m_ExtraDataIndexingFactorys);
    }
  }
  public List<ExtraDataReferenceFactoryProvider> getExtraDataReferenceFactoryProviders()
  {
    synchronized (m_ExtraDataReferenceFactoryProviders)
    {
      return new ArrayList<ExtraDataReferenceFactoryProvider>(m_ExtraDataReferenceFactoryProviders);
    }
  }

  private ExtraDataIndexingManager()
  {
    super();
  }

  private final List<ExtraDataIndexingFactory> m_ExtraDataIndexingFactorys = new ArrayList<ExtraDataIndexingFactory>();
  private final List<ExtraDataReferenceFactoryProvider> m_ExtraDataReferenceFactoryProviders = new ArrayList<ExtraDataReferenceFactoryProvider>();
  private static final ExtraDataIndexingManager m_ExtraDataIndexingManager = new ExtraDataIndexingManager();
}
