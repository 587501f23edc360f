// Stands in for JDeveloper's class oracle.bali.xml.util.DefaultAttributeValueItem.
package oracle.bali.xml.util;

/**
 * A value item shown as the value itself.
 */
public class DefaultAttributeValueItem extends AttributeValueItem
{
  public DefaultAttributeValueItem(String value)
  {
    _value = value;
  }

  public String getValue()
  {
    return _value;
  }

  public Object getDisplayText()
  {
    return _value;
  }

  @Override
  public String toString()
  {
    return _value;
  }

  private final String _value;
}
