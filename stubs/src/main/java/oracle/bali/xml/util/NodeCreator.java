// Stands in for JDeveloper's class oracle.bali.xml.util.NodeCreator.
package oracle.bali.xml.util;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

/**
 * Creates a node of a key (bound by the metadata item "node-creator"), e.g.
 * through a dialog; null if the user cancels.
 */
public interface NodeCreator
{
  org.w3c.dom.Node createNode(XmlContext context, XmlKey key, DomPosition insertPosition, org.w3c.dom.Node prototypeNode);
}
