// Stands in for JDeveloper's class oracle.ide.model.ElementAttributes.
package oracle.ide.model;

/**
 * Flags that a node's Attributes may hold.
 */
public class ElementAttributes
{
  public static final Object COMPOSITE = "COMPOSITE";
  public static final Object DIRTY_COMPOSITE = "DIRTY_COMPOSITE";
}
