// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.palette.JDevPaletteGui.
package oracle.bali.xml.gui.jdev.palette;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.palette.PalettePage;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The component palette of an XML document: a list of the element keys that
 * the resolver lets the palette create under the document's elements, and
 * an Insert button that puts a new element of the chosen key where the model
 * finds a valid position near the selection. The list is empty while
 * canShowPageHook refuses the page.
 */
public class JDevPaletteGui extends XmlGui
{
  private final PalettePage _page = new PalettePage();
  private final DefaultListModel<Object> _items = new DefaultListModel<Object>();

  public JDevPaletteGui()
  {
  }

  public JDevPaletteGui(XmlView view)
  {
    super(view);
  }

  /** Whether the page may be shown now. */
  protected boolean canShowPageHook(PalettePage page)
  {
    return true;
  }

  protected Component createGUI()
  {
    final JList<Object> list = new JList<Object>(_items);
    final JButton insert = new JButton(new AbstractAction("Insert")
    {
      public void actionPerformed(ActionEvent e)
      {
        if (list.getSelectedValue() != null)
          insert(((Item) list.getSelectedValue())._key);
      }
    });
    list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
          insert.doClick();
      }
    });
    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(list), BorderLayout.CENTER);
    panel.add(insert, BorderLayout.SOUTH);
    panel.addHierarchyListener(new HierarchyListener()
    {
      public void hierarchyChanged(HierarchyEvent e)
      {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && panel.isShowing())
          refresh();
      }
    });
    getView().addModelListener(new XmlModelAdapter()
    {
      public void modelChanged(XmlModelEvent e)
      {
        if (e.isDomTreeChanged())
        {
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              refresh();
            }
          });
        }
      }
    });
    refresh();
    return panel;
  }

  /** Lists again the keys creatable in the palette. */
  public void refresh()
  {
    _items.clear();
    if (!canShowPageHook(_page))
      return;
    Map<String, Item> items = new LinkedHashMap<String, Item>();
    XmlModel model = getView().getBaseModel();
    model.acquireReadLock();
    try
    {
      Document doc = getView().getDocument();
      if (doc != null && doc.getDocumentElement() != null)
      {
        _collect(doc.getDocumentElement(), getView().getXmlMetadataResolver(), items);
        NodeList all = doc.getDocumentElement().getElementsByTagNameNS("*", "*");
        for (int i = 0; i < all.getLength(); i++)
          _collect(all.item(i), getView().getXmlMetadataResolver(), items);
      }
    }
    finally
    {
      model.releaseReadLock();
    }
    for (Item item : items.values())
      _items.addElement(item);
  }

  private void _collect(Node element, XmlMetadataResolver resolver, Map<String, Item> items)
  {
    XmlKey key = getView().getNodeXmlKey(element);
    Collection children = key == null ? null :
                          resolver.getCreateableChildrenXmlKeys(DomPositionFactory.inside(element), key);
    if (children == null)
      return;
    for (Object o : children)
    {
      XmlKey child = (XmlKey) o;
      String name = "{" + child.getNamespace() + "}" + child.getLocalName();
      if (!items.containsKey(name) && resolver.isXmlKeyCreatableInPalette(child))
        items.put(name, new Item(child));
    }
  }

  /** Inserts a new element of the key near the model's selection. */
  public Node insert(XmlKey key)
  {
    return getView().insertNewElement(key, getView().getSelection().getFirstSelectedNode());
  }

  private static class Item
  {
    private final XmlKey _key;

    Item(XmlKey key)
    {
      _key = key;
    }

    public String toString()
    {
      return _key.getLocalName();
    }
  }
}
