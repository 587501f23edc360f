package oracle.jdeveloper.webapp.faces.migration;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;

/**
 * The JSFMigrationSupport is a service that registers listeners to perform
 * migration tasks from a JPS based application, that uses SDJ, to a JSF JCR
 * equivalent one. The performing of migration is described in the JSFSMigrationListener
 *  
 */
public interface JsfMigrationSupport
{
  /**
   * Add the input listener to the registry of listeners
   * @param listener
   */
  public abstract void addJsfMigrationListener(JsfMigrationListener listener);

  /**
   * Remove the listener from the registry
   * @param listener
   */
  public abstract void removeJsfMigrationListener(JsfMigrationListener listener);

  /**
   * Returns true if any listener in the registry indicates migration is true
   * @param context
   * @return boolean
   */
  public boolean migrationRequired(Context context);

  /**
   * call every listener in the registry to do migration
   * @param context
   * @param transactionToken
   */
  public void doMigration(Context context,
                          TransactionToken transactionToken) throws VetoJsfMigrationException;
}
