package oracle.jdeveloper.webapp.faces.migration;

import oracle.jdevimpl.webapp.JsfMigrationSupportImpl;

/**
 * This is a thin utility class for getting access to the JsfMigrationSupport registry.
 * Listeners should use getJsfMigrationSupport().addJsfMigrationListener to register
 * migration tasks. 
 * 
 */
public final class JsfMigrationUtils
{
  /**
   * Access to the registry of JsfMigrationListners
   */
  public static final JsfMigrationSupport getJsfMigrationSupport()
  {
    // Every call delegates to JsfMigrationSupportImpl.getInstance(); this class holds no state of
    // its own.
    return JsfMigrationSupportImpl.getInstance();
  }
}
