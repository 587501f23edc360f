// Stands in for JDeveloper's class oracle.bali.xml.util.NodeCustomizer.
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

/**
 * Edits an existing node (bound by the metadata item "node-customizer");
 * false if the user cancels.
 */
public interface NodeCustomizer
{
  boolean isNodeCustomizable(XmlContext context, org.w3c.dom.Node node, XmlKey key);

  boolean customizeNode(XmlContext context, org.w3c.dom.Node node, XmlKey key);
}
