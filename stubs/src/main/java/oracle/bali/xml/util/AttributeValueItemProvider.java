// Stands in for JDeveloper's class oracle.bali.xml.util.AttributeValueItemProvider.
package oracle.bali.xml.util;

import java.util.List;

public interface AttributeValueItemProvider
{
  List getAttributeValueItems();
}
