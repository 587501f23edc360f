package oracle.jdevimpl.webapp.faces.backingfile;

/**
 * Metadata describing a single JSF method binding to a method that returns a value, such as
 * an action, together with the value the method returns.
 */
public interface ReturnValueSpecifyingMethodBinding extends MethodBinding {
    /**
     * This is the value the bound method returns, such as an action outcome, as opposed to the
     * type from getReturnType.
     */
    public String getReturnValue();
}
