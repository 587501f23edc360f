// Stands in for JDeveloper's class oracle.bali.xml.dom.util.DomUtils.
package oracle.bali.xml.dom.util;

public class DomUtils
{
  public DomUtils()
  {
  }

  public static org.w3c.dom.Node createNode(org.w3c.dom.Node p0, String p1, String p2, String p3)
  {
    return null;
  }

  public static String getLocalName(org.w3c.dom.Node p0)
  {
    return null;
  }

  public static org.w3c.dom.Node getNamedChild(org.w3c.dom.Node p0, String p1, String p2)
  {
    return null;
  }

  public static String getTextNodeValue(org.w3c.dom.Node p0)
  {
    return null;
  }

  public static boolean isInDocumentHierarchy(org.w3c.dom.Node p0)
  {
    return false;
  }

  public static boolean isNodeOrDescendant(org.w3c.dom.Node p0, org.w3c.dom.Node p1)
  {
    return false;
  }
}
