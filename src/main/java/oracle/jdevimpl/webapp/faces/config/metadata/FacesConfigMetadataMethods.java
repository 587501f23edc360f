package oracle.jdevimpl.webapp.faces.config.metadata;

import java.util.ResourceBundle;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Metadata helper methods for faces config.
 */
public class FacesConfigMetadataMethods
{

  /**
   * Gets the resource bundle description for the given metadata key
   * 
   * @param key xml key
   * @param node dom node
   * @return the description of the metadata
   */
  public static String getDescription(
    XmlKey key,
    Node node)
  {
    String description;
    String newKey = null;

    // Only element keys get descriptions; any other key yields an empty string.
    if (key.getNodeType() == Node.ELEMENT_NODE)
    {
      // Any failure, such as a missing bundle or key, gives an empty description instead of
      // propagating.
      try
      {
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.jdevimpl.webapp.faces.FacesConfigDescBundle"); // NOTRANS
        // Upper-cased local name, e.g. "managed-bean" becomes "DESC_MANAGED-BEAN".
        newKey = "DESC_" + key.getLocalName().toUpperCase();
        description = bundle.getString(newKey);
      }
      catch (Throwable throwable)
      {
        // No translation found, or other error
        return "";
      }
    }
    else
    {
      return "";
    }

    return description;
  }

  /**
   * Gets the resource bundle display name for the given metadata key
   * 
   * @param key xml key
   * @param node dom node
   * @return the display name of the metadata
   */
  public static String getDisplayName(
    XmlKey key,
    Node node)
  {
    String displayName;
    String newKey = null;

    // Non-element keys, and elements with no bundle entry, fall back to the untranslated local
    // name.
    if (key.getNodeType() == Node.ELEMENT_NODE)
    {
      try
      {
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle"); //NOI18N
        // Lower-cased local name, e.g. "Managed-Bean" becomes "display_managed-bean".
        newKey = "display_" + key.getLocalName().toLowerCase(); //NOI18N
        displayName = bundle.getString(newKey);
      }
      catch (Throwable throwable)
      {
        // No translation found, or other error
        // Let's just return the nodeName as is
          displayName = key.getLocalName();
      }
    }
    else
    {
      // Only element names are translated. Return node name
      displayName = key.getLocalName();
    }

    return displayName;
  }

  /**
   * Gets the text node value for the given node, taken from its
   * "display-name" child, or else from the specified child.
   * Format is "NodeName - TextValue".
   *
   * @param key the key
   * @param node the node of the element
   * @param childName name of subnode whose text value is used
   * @return a string of the format "Node - Value", or the key's local name.
   */
  public static String getTextNodeValue(
    XmlKey key,
    Node node,
    String childName)
  {

    // If the node is not present, return key elementname
    if (node == null)
    {
      // With no node there is no text to read, so only the element name is shown.
      return key.getLocalName();
    }

    // Look for a "display-name" sub-element
    String newValue = _getTextNodeValue(node, "display-name"); // NOTRANS

    // A display-name child wins over childName.
    if (newValue != null)
    {
      return newValue;
    }

    // A null childName makes _getTextNodeValue read the node's own text.
    newValue = _getTextNodeValue(node, childName);

    if (newValue != null)
    {
      return newValue;
    }

    // Fallback; just return the node name (e.g. "property-class")
    return key.getLocalName();
  }

  /**
   * Returns the help topic id to be used for the property-name or
   * property-class children of the given node.
   * <p>
   * A different topic is used when the parent of the node is
   * &lt;property&gt;.
   * 
   * @param key xml key
   * @param node dom node
   * @return the topic id to be used for the given node and child.
   */
  public static String getPropertyNameClassHelpTopic(
    XmlKey key,
    Node node)
  {
    // A non-null node must have a parent, since its parent name picks the topic.
    if ("property-name".equals(key.getLocalName()))
    {
      if (node == null)
        return "f1_sfcf_managedproperty_propertyname_html";

      // Only a property parent gets the property topic; any other parent gets the managed property
      // topic.
      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_propertyname_html";
      return "f1_sfcf_managedproperty_propertyname_html";
    }
    else
    {
      // Anything else is treated as property-class
      if (node == null)
        return "f1_sfcf_managedproperty_propertyclass_html";

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_propertyclass_html";
      return "f1_sfcf_managedproperty_propertyclass_html";
    }
  }

  /**
   * Returns the help topic id to be used for the default-value or
   * suggested-value of the given node, which differs depending on whether
   * the parent of the node is &lt;property&gt; or not.
   * 
   * @param key xml key
   * @param node dom node
   * @return the topic id to be used for the given parent node.
   */
  public static String getSuggestedDefaultValueHelpTopic(
    XmlKey key,
    Node node)
  {
    // Any key other than default-value is treated as suggested-value.
    if ("default-value".equals(key.getLocalName()))
    {
      if (node == null)
        return "f1_sfcf_attribute_defaultvalue_html";

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_defaultvalue_html";
      return "f1_sfcf_attribute_defaultvalue_html";
    }
    else
    {
      if (node == null)
        return "f1_sfcf_attribute_suggestedvalue_html";

      if ("property".equals(node.getParentNode().getLocalName()))
        return "f1_sfcf_property_suggestedvalue_html";
      return "f1_sfcf_attribute_suggestedvalue_html";
    }
  }

  /**
   * Gets the text displayname node value for the given node
   * and the specified sub node.
   * Format is "NodeName - TextValue".
   * For example, if the node is a &lt;Foo> and the textValueNodeName is "Bar"
   * and if there exists a node Bar with text child Flipp, then
   * return "Foo - Flipp".
   *
   * @param node the node of the element
   * @param childName name of subnode for which value is looked up
   * @return a string of the format "Node - Child value".
   */
  private static String _getTextNodeValue(
    Node node,
    String childName)
  {
    Node child;

    if (childName == null)
    {
      child = node;
    }
    else
    {
      // The child is looked up in the node's own namespace only.
      child = DomUtils.getNamedChild(node, node.getNamespaceURI(), childName);
    }

    if (child == null)
      return null;
    
    if (child.hasChildNodes())
    {
      NodeList children = child.getChildNodes();
      // Only the first text child is used. The prefix is the outer node's name, e.g. managed-bean
      // with a display-name of "Foo" gives "managed-bean - Foo".
      for (int i = 0; i < children.getLength(); i++)
      {
        Node textNode = children.item(i);
        if (textNode.getNodeType() == Node.TEXT_NODE)
        {
          StringBuffer newValue = new StringBuffer();
          newValue.append(node.getLocalName());
          newValue.append(" - "); // NOTRANS
          newValue.append(textNode.getNodeValue());
          return newValue.toString();
        }
      }
    }
    // Null when the child is absent or has no text child, so the caller can fall back.
    return null;
  }
}
