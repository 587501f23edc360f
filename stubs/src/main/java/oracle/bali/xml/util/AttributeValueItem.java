// Stands in for JDeveloper's class oracle.bali.xml.util.AttributeValueItem.
package oracle.bali.xml.util;

/**
 * One value offered for a node's value (e.g. in a combo box).
 */
public abstract class AttributeValueItem
{
  /** The value itself. */
  public abstract String getValue();

  /** What is shown for the value. */
  public abstract Object getDisplayText();
}
