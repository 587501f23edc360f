package oracle.jdeveloper.webapp.faces.migration;

/**
 * Thrown by a JsfMigrationListener that cannot do its migration. Its state
 * tells how far the veto goes: VETO_ALL stops the whole migration (the
 * exception reaches the caller of JsfMigrationSupport.doMigration), VETO_SELF
 * only gives up this listener's part and the other listeners go on.
 */
public class VetoJsfMigrationException extends Exception {
  /** Only this listener's part is given up. */
  public static final int VETO_SELF = 0;

  /** The whole migration is vetoed. */
  public static final int VETO_ALL = 1;

  public VetoJsfMigrationException(String message, int state) {
    super(message);
    _state = state;
  }

  public int getState() {
    return _state;
  }

  private final int _state;
}
