// Stands in for JDeveloper's class oracle.bali.xml.model.XmlView.
package oracle.bali.xml.model;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A view of a base XmlModel for one usage (editor, explorer, palette). It
 * shows the base model's document, answers metadata through its own
 * resolver when the subclass makes one (createXmlMetadataResolver), and
 * offers the document's elements as a Swing tree, rebuilt when the base
 * model's DOM changes.
 */
public class XmlView extends AbstractModel
{
  private XmlModel _baseModel;
  private XmlMetadataResolver _resolver;
  private DefaultTreeModel _treeModel;
  private final Map<String, Icon> _icons = new HashMap<String, Icon>();

  public XmlView()
  {
  }

  /**
   * Sets the model this view shows; done once, right after a factory made
   * the view.
   */
  public void setBaseModel(XmlModel model)
  {
    _baseModel = model;
  }

  public XmlModel getBaseModel()
  {
    return _baseModel;
  }

  public Document getDocument()
  {
    return _baseModel.getDocument();
  }

  public JDevXmlContext getContext()
  {
    return _baseModel.getContext();
  }

  public Selection getSelection()
  {
    return _baseModel.getSelection();
  }

  /** Listeners of a view hear the base model's events. */
  public void addModelListener(XmlModelListener listener)
  {
    _baseModel.addModelListener(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    _baseModel.removeModelListener(listener);
  }

  /**
   * The view's resolver: the one createXmlMetadataResolver makes over the
   * base resolver's evaluator, else the base model's own.
   */
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_resolver == null)
    {
      XmlMetadataResolver base = _baseModel.getXmlMetadataResolver();
      _resolver = createXmlMetadataResolver(base.getMetadataEvaluator());
      if (_resolver == null)
        _resolver = base;
    }
    return _resolver;
  }

  /**
   * Hook for a view that answers metadata its own way; null keeps the base
   * model's resolver.
   */
  protected XmlMetadataResolver createXmlMetadataResolver(MetadataEvaluator evaluator)
  {
    return null;
  }

  public XmlKey getNodeXmlKey(Node node)
  {
    return _baseModel.getNodeXmlKey(node);
  }

  /** Whether the view's resolver hides the node. */
  public boolean isHidden(Node node)
  {
    XmlKey key = getNodeXmlKey(node);
    return key != null && getXmlMetadataResolver().isHiddenImpl(node, key);
  }

  /** The node's label from the view's resolver, else its local name. */
  public String getShortDisplayName(Node node)
  {
    XmlKey key = getNodeXmlKey(node);
    String name = key == null ? null : getXmlMetadataResolver().getShortDisplayName(node, key);
    return name != null ? name : node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /** The icon at a location relative to the view's class (null: none). */
  public Icon getIcon(String location)
  {
    if (location == null)
      return null;
    Icon icon = _icons.get(location);
    if (icon == null)
    {
      Image image = ImageUtils.getImageResource(getClass(), location);
      icon = image == null ? null : new ImageIcon(image);
      _icons.put(location, icon);
    }
    return icon;
  }

  /**
   * The document as a tree of ViewNodes, rebuilt (on the event thread) when
   * the base model's DOM changes.
   */
  public TreeModel getTreeModel()
  {
    if (_treeModel == null)
    {
      _treeModel = new DefaultTreeModel(createTreeRoot());
      _baseModel.addModelListener(new XmlModelAdapter()
      {
        public void invalidate(XmlModelEvent e)
        {
          _rebuildTree();
        }

        public void modelChanged(XmlModelEvent e)
        {
          if (e.isDomTreeChanged())
            _rebuildTree();
        }
      });
    }
    return _treeModel;
  }

  /** The root of the tree: the document element with its visible elements. */
  protected ViewNode createTreeRoot()
  {
    _baseModel.acquireReadLock();
    try
    {
      Document doc = getDocument();
      Element root = doc == null ? null : doc.getDocumentElement();
      return root == null ? new ViewNode(null, "", null) : createElementViewNode(root);
    }
    finally
    {
      _baseModel.releaseReadLock();
    }
  }

  /** A tree node for the element holding its visible child elements. */
  protected ViewNode createElementViewNode(Node element)
  {
    XmlKey key = getNodeXmlKey(element);
    String icon = key == null ? null : getXmlMetadataResolver().getSmallIconLocation(key);
    ViewNode treeNode = new ViewNode(element, getShortDisplayName(element), getIcon(icon));
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && !isHidden(n))
        treeNode.add(createElementViewNode(n));
    }
    return treeNode;
  }

  private void _rebuildTree()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        _treeModel.setRoot(createTreeRoot());
      }
    });
  }

  /**
   * Inserts a new node of the key where the base model finds a valid
   * position for it near the given node (the document element if null): the
   * first position found from the node up that the grammar allows, else the
   * one found for the node itself; and selects it, in a transaction. The
   * node comes from the key's NodeCreator (which may ask the user) if the
   * metadata names one, else it is a new empty element. Returns the node,
   * or null.
   */
  public Node insertNewElement(XmlKey key, Node near)
  {
    XmlModel model = _baseModel;
    Document doc = getDocument();
    DomPosition pos;
    model.acquireReadLock();
    try
    {
      pos = null;
      DomPosition first = null;
      Node start = near instanceof Element ? near : doc.getDocumentElement();
      for (Node n = start; n instanceof Element && pos == null; n = n.getParentNode())
      {
        DomPosition found = model.findValidInsertionPosition(key, null, DomPositionFactory.inside(n), null);
        first = n == start ? found : first;
        ElementDef def = found == null ? null : model.getXmlMetadataResolver().getElementDef(found.getTargetNode());
        if (found != null && (def == null || def.isChildAllowed(key.getLocalName())))
          pos = found;
      }
      pos = pos != null ? pos : first;
    }
    finally
    {
      model.releaseReadLock();
    }
    if (pos == null)
      return null;
    NodeCreator creator = getXmlMetadataResolver().getNodeCreator(key);
    Node node = creator != null ? creator.createNode(getContext(), key, pos, null) :
                doc.createElementNS(key.getNamespace(), key.getLocalName());
    if (node == null)
      return null;
    model.startTransaction("Insert " + key.getLocalName());
    try
    {
      Node target = pos.getTargetNode();
      if (pos.isBefore())
        target.getParentNode().insertBefore(node, target);
      else if (pos.isAfter())
        target.getParentNode().insertBefore(node, target.getNextSibling());
      else
        target.appendChild(node);
      model.getSelection().set(node);
      model.commitTransaction();
      return node;
    }
    catch (XmlCommitException | RuntimeException e)
    {
      model.rollbackTransaction();
      return null;
    }
  }

  /**
   * A node of the view's tree: a DOM node (or none, for a node the view
   * adds, such as a category) with its label and icon.
   */
  public static class ViewNode extends DefaultMutableTreeNode
  {
    private final String _label;
    private final Icon _icon;

    public ViewNode(Node node, String label, Icon icon)
    {
      super(node);
      _label = label;
      _icon = icon;
    }

    public Node getDomNode()
    {
      return (Node) getUserObject();
    }

    public Icon getIcon()
    {
      return _icon;
    }

    public String toString()
    {
      return _label;
    }
  }
}
