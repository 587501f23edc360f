// Stands in for JDeveloper's class oracle.bali.xml.util.AttributeValueItemProvider.
package oracle.bali.xml.util;

import java.util.List;

/**
 * Offers the values a node may take, as AttributeValueItems.
 */
public interface AttributeValueItemProvider
{
  List getAttributeValueItems();
}
