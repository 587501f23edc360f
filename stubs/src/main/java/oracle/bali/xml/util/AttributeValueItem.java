// Stands in for JDeveloper's class oracle.bali.xml.util.AttributeValueItem.
package oracle.bali.xml.util;

public class AttributeValueItem
{
  public AttributeValueItem()
  {
  }
}
