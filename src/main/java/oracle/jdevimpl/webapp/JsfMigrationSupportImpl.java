package oracle.jdevimpl.webapp;

import java.util.concurrent.CopyOnWriteArrayList;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationListener;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationSupport;
import oracle.jdeveloper.webapp.faces.migration.VetoJsfMigrationException;

/**
 * JsfMigrationSupportImpl is a singleton which allows others to register a
 * listener to help in coordinating JSF migration-related activities. A listener
 * implements JsfMigrationListener and can be added via addJsfMigrationListener.
 */
public class JsfMigrationSupportImpl implements JsfMigrationSupport {
  /**
   * Must stay volatile for the double-checked locking in getInstance; without it another thread
   * could see a reference to a partly constructed instance.
   */
  private static volatile JsfMigrationSupport uniqueInstance = null;

  // List of registered migration listeners
  private CopyOnWriteArrayList<JsfMigrationListener> _mListeners = new CopyOnWriteArrayList<JsfMigrationListener>();

  private JsfMigrationSupportImpl() {
  }

  /**
   * Add a migration listener
   * @param listener
   */
  @Override
  synchronized public void addJsfMigrationListener(JsfMigrationListener listener) {
    _mListeners.add(listener);
  }

  /**
   * Remove a migration listener
   * @param listener
   */
  @Override
  synchronized public void removeJsfMigrationListener(JsfMigrationListener listener) {
    _mListeners.remove(listener);
  }

  /**
   * Determine whether migration is required for the context.
   * @param context the context to check
   *   
   *   @return true if migration should be performed, false otherwise.
   */
  @Override
  public boolean migrationRequired(Context context) {
    boolean migrationRequired = false;
    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed meanwhile
    // do not affect this pass and cannot cause a ConcurrentModificationException.
    for (JsfMigrationListener target : _mListeners) {
      try {
        // The first listener that answers true wins and later listeners are not asked. A listener
        // that throws counts as not requiring migration.
        migrationRequired = target.migrationRequired(context);
        if (migrationRequired) {
          break;
        }
      } catch (Exception e) {
        // a failing listener is skipped
      }
    }
    return migrationRequired;
  }

  /**
   * Perform the migration by notifying every registered listener.
   * @param context the context to migrate
   *   
   * @param token
   * @throws VetoJsfMigrationException 
   */
  @Override
  public void doMigration(Context context, TransactionToken token) throws VetoJsfMigrationException {
    for (JsfMigrationListener target : _mListeners) {
      try {
        target.doMigration(context, token);
      } catch (VetoJsfMigrationException vjmex) {
        // Any other veto state is swallowed and the remaining listeners still run. Only VETO_ALL
        // stops the loop, and listeners that already ran are not undone.
        if (vjmex.getState() == VetoJsfMigrationException.VETO_ALL) {
          throw vjmex;
        }
      }
    }
  }

  /**
   * Get the singleton instance of JsfMigrationSupport.
   * @return JsfMigrationSupport singleton
   */
  public static JsfMigrationSupport getInstance() {
    // The unsynchronized check keeps later calls lock-free. The second check inside the lock stops
    // two threads from both creating an instance.
    if (uniqueInstance == null) {
      synchronized (JsfMigrationSupportImpl.class) {
        if (uniqueInstance == null) {
          uniqueInstance = new JsfMigrationSupportImpl();
        }
      }
    }
    return uniqueInstance;
  }
}
