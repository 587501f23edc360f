package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A faces-config-extension element.
 */
public class FacesConfigExtensionImpl extends AbstractNodeHolder
implements FacesConfigExtension {
  public FacesConfigExtensionImpl(AbstractFacesConfigImpl config, Node node,
                                  XmlKey key) {
    super(config, node, key);
  }

  /**
   * A new extension element (not inserted) with the given content: a node
   * (imported into the document if it belongs to another one) or, for any
   * other non-null object, its text.
   */
  public static Node createExtensionNode(Node parentNode, String name,
                                         Object content) {
    Element e = FacesConfigDomUtils.createElement(parentNode, name, null);
    if (content instanceof Node) {
      Node n = (Node)content;
      if (n.getOwnerDocument() != e.getOwnerDocument()) {
        n = e.getOwnerDocument().importNode(n, true);
      }
      e.appendChild(n);
    } else if (content != null) {
      e.setTextContent(content.toString());
    }
    return e;
  }
}
