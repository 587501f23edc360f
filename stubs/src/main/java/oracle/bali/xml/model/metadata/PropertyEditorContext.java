// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.PropertyEditorContext.
package oracle.bali.xml.model.metadata;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

/**
 * What a {@link ContextualPropertyEditor} edits: the document's context, the
 * edited node and its key, and the owner node that holds it.
 */
public class PropertyEditorContext
{
  private PropertyEditorContext(JDevXmlContext context, XmlKey key, org.w3c.dom.Node node, org.w3c.dom.Node ownerNode)
  {
    _context = context;
    _key = key;
    _node = node;
    _ownerNode = ownerNode;
  }

  /**
   * The context of an edit of node (of key) held by ownerNode. valueNode,
   * valueKey and targetNode name the node whose value is edited and the node
   * the edit is made on; the editors here only use node and ownerNode.
   */
  public static PropertyEditorContext create(JDevXmlContext context, XmlKey key, org.w3c.dom.Node node,
                                             org.w3c.dom.Node valueNode, XmlKey valueKey,
                                             org.w3c.dom.Node ownerNode, org.w3c.dom.Node targetNode)
  {
    return new PropertyEditorContext(context, key, node, ownerNode);
  }

  public XmlKey getKey()
  {
    return _key;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  public org.w3c.dom.Node getOwnerNode()
  {
    return _ownerNode;
  }

  public XmlContext getXmlContext()
  {
    return _context;
  }

  private final JDevXmlContext _context;
  private final XmlKey _key;
  private final org.w3c.dom.Node _node;
  private final org.w3c.dom.Node _ownerNode;
}
