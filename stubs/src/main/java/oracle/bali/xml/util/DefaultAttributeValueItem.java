// Stands in for JDeveloper's class oracle.bali.xml.util.DefaultAttributeValueItem.
package oracle.bali.xml.util;

public class DefaultAttributeValueItem
{
  public DefaultAttributeValueItem()
  {
  }

  public DefaultAttributeValueItem(String p0)
  {
  }

  public Object getDisplayText()
  {
    return null;
  }
}
