package oracle.jdeveloper.webapp.faces.migration;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;

/**
 * Listeners are registered through JsfMigrationSupport. doMigration works inside the caller's
 * transaction token and can veto only by throwing VetoJsfMigrationException.
 */
public interface JsfMigrationListener
{
  /**
   * This method should do the following checks to detect if migration is needed
   * • Detect if there are any JSP's associated to the project
   * • If Yes, then perform following checks to see if migration is required
   *   • Check context root for the project taken from the JPS context root
   *     and see if this root has web.xml mapping to either .jspx or .jsf
   *   • Also check the root package form the JSF library
   * 
   * @param context
   */
  public boolean migrationRequired(Context context);

  /**
   * This method should do the actual migration work. The implementation of this
   * needs to support both undo/redo and vetoing transactions if the task cant
   * be performed.
   * 
   * 
   * @param context
   * @param transactionToken
   * @throws VetoJsfMigrationException
   *           if the transaction needs to be vetoed this exception needs to be
   *           thrown
   */
  public void doMigration(Context context,
                          TransactionToken transactionToken) throws VetoJsfMigrationException;
}
