package oracle.jdevimpl.webapp.faces.config.metadata;

import java.util.Comparator;
import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Node;

/**
 * Comparison of faces config entries by their element local name,
 * using a fixed order of the top-level elements.
 */
public class FacesConfigComparator
  implements Comparator
{
  /**
   * Nodes without a local name come first; the others are ordered
   * by the position of their element name in the fixed order.
   */
  public int compare(
    Object o1,
    Object o2)
  {
    String n1 = DomUtils.getLocalName((Node)o1);
    String n2 = DomUtils.getLocalName((Node)o2);

    // An identity check; it also covers both names being null.
    if (n1 == n2)
      return 0;

    if (n1 == null)
      return -1;

    if (n2 == null)
      return 1;

    // Handle types in map
    Integer i1 = (Integer)_map.get(n1);
    Integer i2 = (Integer)_map.get(n2);

    // Both names are expected among the ten keys below. Example: validator (2) minus managed-bean
    // (0) is 2, so the validator sorts after the managed bean.
    return i1.intValue() - i2.intValue();
  }

  private static final HashMap _map = new HashMap(10);
  static
  {
    // The order of these puts defines the ranks 0 to 9.
    int i = 0;
    _map.put("managed-bean", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("navigation-rule", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("validator", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("converter", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("application", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("referenced-bean", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("render-kit", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("lifecycle", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("factory", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
    _map.put("component", 		//NOI18N
	     IntegerUtils.getInteger(i++)); 	
  }
}
