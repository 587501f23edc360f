package oracle.jdevimpl.webapp.faces.backingfile;

/**
 * Metadata describing a single JSF method binding: the property name, the
 * parameter types of the method and the method return type.
 */
public interface MethodBinding {
  public String getPropertyName();
  public String[][] getParameters();
  /**
   * This is the declared type of the bound method, not the value it returns.
   */
  public String getReturnType();
}
