// Stands in for JDeveloper's class oracle.ide.net.URLChooser.
package oracle.ide.net;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Chooses a file or folder below the given roots, shown as a tree of the
 * files that the URL filter accepts (folders always show). Listeners hear
 * each change to a selected URL (not a rebuild that keeps it). Vetoable
 * change listeners hear the "closed" property before showDialog closes and
 * may veto it.
 */
public class URLChooser extends JPanel
{
  public static final int SINGLE_SELECTION = 0;
  public static final int MULTIPLE_SELECTION = 1;
  public static final int FILES_ONLY = 0;
  public static final int DIRECTORIES_ONLY = 1;
  public static final int FILES_AND_DIRECTORIES = 2;

  private final URL[] _roots;
  private final JTree _tree = new JTree(new DefaultMutableTreeNode());
  private final List<URLChooserAdapter> _listeners = new CopyOnWriteArrayList<URLChooserAdapter>();
  private URLFilter _filter;
  private boolean _showJarsAsDirs = true;
  private int _scope = FILES_AND_DIRECTORIES;
  private boolean _rebuilding;

  public URLChooser(URL[] roots, URL selectedURL)
  {
    super(new BorderLayout());
    _roots = roots.clone();
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.addTreeSelectionListener(e -> {
      URL url = getSelectedURL();
      if (url != null && !_rebuilding)
      {
        for (URLChooserAdapter l : _listeners)
          l.listSelectionChanged(new URLChooserEvent(this, url));
      }
    });
    _tree.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2 && getSelectedURL() != null)
        {
          for (URLChooserAdapter l : _listeners)
            l.selectionConfirmed(new URLChooserEvent(URLChooser.this, getSelectedURL()));
        }
      }
    });
    add(new JScrollPane(_tree), BorderLayout.CENTER);
    _rebuild();
    setSelectedURL(selectedURL);
  }

  public void addURLChooserListener(URLChooserAdapter listener)
  {
    _listeners.add(listener);
  }

  public void removeURLChooserListener(URLChooserAdapter listener)
  {
    _listeners.remove(listener);
  }

  public URL getSelectedURL()
  {
    TreePath path = _tree.getSelectionPath();
    return path == null ? null : ((Item) path.getLastPathComponent())._url;
  }

  /**
   * Selects the tree item of the URL; clears the selection when it is not shown.
   */
  public void setSelectedURL(URL url)
  {
    String target = url == null ? null : url.toExternalForm();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) _tree.getModel().getRoot();
    for (Enumeration<?> e = root.depthFirstEnumeration(); target != null && e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (o instanceof Item)
      {
        String s = ((Item) o)._url.toExternalForm();
        if (s.equals(target) || s.equals(target + "/"))
        {
          TreePath path = new TreePath(((Item) o).getPath());
          _tree.setSelectionPath(path);
          _tree.scrollPathToVisible(path);
          return;
        }
      }
    }
    _tree.clearSelection();
  }

  /**
   * SINGLE_SELECTION or MULTIPLE_SELECTION.
   */
  public void setSelectionMode(int mode)
  {
    _tree.getSelectionModel().setSelectionMode(mode == SINGLE_SELECTION ? TreeSelectionModel.SINGLE_TREE_SELECTION
                                                                        : TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
  }

  /**
   * FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES: what may be chosen.
   * Folders are always shown to reach the files; DIRECTORIES_ONLY hides files.
   */
  public void setSelectionScope(int scope)
  {
    _scope = scope;
    _rebuild();
  }

  public void setShowJarsAsDirs(boolean showJarsAsDirs)
  {
    _showJarsAsDirs = showJarsAsDirs;
    _rebuild();
  }

  public void setURLFilter(URLFilter filter)
  {
    _filter = filter;
    _rebuild();
  }

  /**
   * Shows the chooser in a modal OK/Cancel dialog; the "closed" property is
   * fired (vetoable) before it closes with OK. The chosen URL, or null.
   */
  public URL showDialog(Component parent, String title)
  {
    while (true)
    {
      int answer = JOptionPane.showConfirmDialog(parent, this, title, JOptionPane.OK_CANCEL_OPTION,
                                                 JOptionPane.PLAIN_MESSAGE);
      if (answer != JOptionPane.OK_OPTION)
        return null;
      try
      {
        fireVetoableChange("closed", Boolean.FALSE, Boolean.TRUE);
        return getSelectedURL();
      }
      catch (PropertyVetoException e)
      {
        // stays open
      }
    }
  }

  private void _rebuild()
  {
    URL selected = _tree.getSelectionPath() == null ? null : getSelectedURL();
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    for (URL r : _roots)
    {
      if (r != null)
      {
        Item item = new Item(r);
        _fill(item, r);
        root.add(item);
      }
    }
    _tree.setModel(new DefaultTreeModel(root));
    for (int i = 0; i < root.getChildCount(); i++)
      _tree.expandPath(new TreePath(((Item) root.getChildAt(i)).getPath()));
    _rebuilding = true;
    try
    {
      if (selected != null)
        setSelectedURL(selected);
    }
    finally
    {
      _rebuilding = false;
    }
  }

  private void _fill(Item parent, URL dir)
  {
    for (URL child : URLFileSystem.list(dir))
    {
      boolean folder = child.toExternalForm().endsWith("/");
      boolean jar = !folder && child.getPath().toLowerCase().endsWith(".jar");
      if (folder || jar && _showJarsAsDirs)
      {
        Item item = new Item(child);
        _fill(item, folder ? child : URLFactory.newJarURL(child, ""));
        parent.add(item);
      }
      else if (_scope != DIRECTORIES_ONLY && (_filter == null || _filter.accept(child)))
      {
        parent.add(new Item(child));
      }
    }
  }

  /**
   * A tree item for a URL, labelled with its file name.
   */
  private static class Item extends DefaultMutableTreeNode
  {
    private final URL _url;

    Item(URL url)
    {
      _url = url;
    }

    @Override
    public String toString()
    {
      return URLFileSystem.getFileName(_url);
    }
  }
}
