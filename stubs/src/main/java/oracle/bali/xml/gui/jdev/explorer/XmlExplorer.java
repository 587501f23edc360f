// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.explorer.XmlExplorer.
package oracle.bali.xml.gui.jdev.explorer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.TransactionOptions;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.model.view.CategorizedView;
import oracle.ide.Context;

import org.w3c.dom.Node;

/**
 * The structure pane of an XML node: a tree of the view that the node's xml
 * context gives for XmlUsage.EXPLORER, refreshed when the model changes.
 * Tree and model selection follow each other; a right click offers to
 * insert and delete nodes (see PopupListener).
 */
public class XmlExplorer
{
  private final JTree _tree = new JTree(new DefaultTreeModel(null));
  private final JScrollPane _gui = new JScrollPane(_tree);
  private final Listener _listener = new Listener();
  private Context _context;
  private XmlView _view;
  private boolean _syncing;

  public XmlExplorer()
  {
    _tree.setCellRenderer(new Renderer());
    _tree.addTreeSelectionListener(_listener);
    _tree.addMouseListener(new PopupListener());
  }

  /** Shows the view of the context's node (null: nothing). */
  public void setContext(Context context)
  {
    if (_view != null)
    {
      _view.removeModelListener(_listener);
      _view.getTreeModel().removeTreeModelListener(_listener);
    }
    _context = context;
    JDevXmlContext xmlContext = context == null ? null : XMLSourceNode.getXmlContext(context);
    _view = xmlContext == null ? null : XmlViewFactory.getView(xmlContext, getUsage());
    TreeModel model = _view == null ? new DefaultTreeModel(null) : _view.getTreeModel();
    _tree.setModel(model);
    if (_view != null)
    {
      model.addTreeModelListener(_listener);
      _view.addModelListener(_listener);
    }
    _treeRebuilt();
  }

  public Context getContext()
  {
    return _context;
  }

  /** The usage of the view the explorer shows. */
  protected XmlUsage getUsage()
  {
    return XmlUsage.EXPLORER;
  }

  public XmlView getView()
  {
    return _view;
  }

  public Component getGUI()
  {
    return _gui;
  }

  /** Opens the categories and selects the model's selection. */
  private void _treeRebuilt()
  {
    for (int row = 0; row < _tree.getRowCount() && row < 64; row++)
    {
      if (_tree.getPathForRow(row).getPathCount() <= 2)
        _tree.expandRow(row);
    }
    _selectModelSelection();
  }

  private void _selectModelSelection()
  {
    Node node = _view == null ? null : _view.getSelection().getFirstSelectedNode();
    TreePath path = node == null ? null : _findPath((XmlView.ViewNode) _tree.getModel().getRoot(), node);
    _syncing = true;
    try
    {
      if (path == null)
        _tree.clearSelection();
      else
      {
        _tree.setSelectionPath(path);
        _tree.scrollPathToVisible(path);
      }
    }
    finally
    {
      _syncing = false;
    }
  }

  private static TreePath _findPath(XmlView.ViewNode treeNode, Node node)
  {
    if (treeNode == null)
      return null;
    if (treeNode.getDomNode() == node)
      return new TreePath(treeNode.getPath());
    for (int i = 0; i < treeNode.getChildCount(); i++)
    {
      TreePath path = _findPath((XmlView.ViewNode) treeNode.getChildAt(i), node);
      if (path != null)
        return path;
    }
    return null;
  }

  private class Listener extends XmlModelAdapter implements TreeSelectionListener, TreeModelListener
  {
    public void valueChanged(TreeSelectionEvent e)
    {
      TreePath path = e.getNewLeadSelectionPath();
      Node node = path == null ? null : ((XmlView.ViewNode) path.getLastPathComponent()).getDomNode();
      if (_syncing || node == null)
        return;
      XmlModel model = _view.getBaseModel();
      model.startTransaction(new TransactionOptions("select", true));
      try
      {
        model.getSelection().set(node);
        model.commitTransaction();
      }
      catch (Exception x)
      {
        model.rollbackTransaction();
      }
    }

    public void modelChanged(XmlModelEvent e)
    {
      if (e.isSelectionChanged())
      {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _selectModelSelection();
          }
        });
      }
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
      // after the tree itself heard of the new root
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          _treeRebuilt();
        }
      });
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
    }
  }

  private static class Renderer extends DefaultTreeCellRenderer
  {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean focus)
    {
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
      if (value instanceof XmlView.ViewNode && ((XmlView.ViewNode) value).getIcon() != null)
        setIcon(((XmlView.ViewNode) value).getIcon());
      return this;
    }
  }

  /**
   * Right click on a category: insert one of its creation keys; on an
   * element: insert inside it one of the children the resolver lets a menu
   * create. Delete, if the resolver lets the node be deleted.
   */
  private class PopupListener extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      _maybeShow(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      _maybeShow(e);
    }

    private void _maybeShow(MouseEvent e)
    {
      TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
      if (!e.isPopupTrigger() || path == null)
        return;
      JPopupMenu menu = new JPopupMenu();
      final Node node = ((XmlView.ViewNode) path.getLastPathComponent()).getDomNode();
      XmlKey nodeKey = node == null ? null : _view.getNodeXmlKey(node);
      XmlMetadataResolver resolver = _view.getXmlMetadataResolver();
      if (path.getLastPathComponent() instanceof CategorizedView.CategoryNode)
      {
        CategorizedView view = (CategorizedView) _view;
        String category = ((CategorizedView.CategoryNode) path.getLastPathComponent()).getCategory();
        nodeKey = view.getCategoryKey(category);
        for (Object o : view.getCategoryCreationKeys(category))
          menu.add(_insertAction("Insert " + ((XmlKey) o).getLocalName(), (XmlKey) o, null));
      }
      else if (node != null)
      {
        JMenu inside = new JMenu("Insert inside " + node.getLocalName());
        for (Object o : resolver.getCreateableChildrenXmlKeys(DomPositionFactory.inside(node), nodeKey))
        {
          if (resolver.isXmlKeyCreatableInMenu(node, nodeKey, (XmlKey) o))
            inside.add(_insertAction(((XmlKey) o).getLocalName(), (XmlKey) o, node));
        }
        if (inside.getItemCount() > 0)
          menu.add(inside);
      }
      menu.add(new AbstractAction("Delete")
      {
        public void actionPerformed(ActionEvent a)
        {
          XmlModel model = _view.getBaseModel();
          model.startTransaction("Delete " + node.getNodeName());
          try
          {
            node.getParentNode().removeChild(node);
            model.commitTransaction();
          }
          catch (Exception x)
          {
            model.rollbackTransaction();
          }
        }
      }).setEnabled(node != null && resolver.isDeletable(nodeKey, node));
      menu.show(_tree, e.getX(), e.getY());
    }

    private Action _insertAction(String label, final XmlKey key, final Node near)
    {
      return new AbstractAction(label)
      {
        public void actionPerformed(ActionEvent a)
        {
          _view.insertNewElement(key, near);
        }
      };
    }
  }
}
