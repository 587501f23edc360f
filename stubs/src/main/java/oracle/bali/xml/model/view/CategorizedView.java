// Stands in for JDeveloper's class oracle.bali.xml.model.view.CategorizedView.
package oracle.bali.xml.model.view;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A view whose tree puts, under the document element, one category node per
 * category the subclass names (getCategories), each holding the document
 * element's children of that category (getCategory). Children of no
 * category follow the categories; hidden elements are left out.
 */
public class CategorizedView extends XmlView
{
  /** Namespace of the keys of category nodes. */
  public static final String CATEGORY_NAMESPACE = "http://xmlns.oracle.com/bali/xml/view/category";

  public CategorizedView()
  {
  }

  /** The category names, in the order the tree shows them. */
  protected List getCategories()
  {
    return Collections.EMPTY_LIST;
  }

  /** The category of a child of the document element, or null. */
  protected String getCategory(Node node)
  {
    return null;
  }

  /** The keys of the elements that can be created in a category, or null. */
  protected List getCreationKeys(String category)
  {
    return null;
  }

  protected boolean isRootNode(XmlKey key, Node node)
  {
    return node != null && node.getParentNode() instanceof Document;
  }

  protected String getCategoryShortDisplayName(String category)
  {
    return category;
  }

  protected String getCategoryMediumDisplayName(String category)
  {
    return getCategoryShortDisplayName(category);
  }

  protected String getCategoryLongDisplayName(String category)
  {
    return getCategoryMediumDisplayName(category);
  }

  /** The location of the category's small icon, or null. */
  protected String getCategorySmallIcon(String category)
  {
    return null;
  }

  /** The key of a category node. */
  public XmlKey getCategoryKey(String category)
  {
    return ImmutableXmlKey.createElementKey(CATEGORY_NAMESPACE, category).intern();
  }

  public boolean isCategoryNodeKey(XmlKey key)
  {
    return key != null && CATEGORY_NAMESPACE.equals(key.getNamespace());
  }

  /** The keys creatable in a category (getCreationKeys), never null. */
  public List getCategoryCreationKeys(String category)
  {
    List keys = getCreationKeys(category);
    return keys == null ? Collections.EMPTY_LIST : keys;
  }

  protected ViewNode createTreeRoot()
  {
    getBaseModel().acquireReadLock();
    try
    {
      Document doc = getDocument();
      Element root = doc == null ? null : doc.getDocumentElement();
      if (root == null)
        return new ViewNode(null, "", null);
      ViewNode rootNode = new ViewNode(root, getShortDisplayName(root),
                                       getIcon(getXmlMetadataResolver().getSmallIconLocation(getNodeXmlKey(root))));
      Map<String, ViewNode> categories = new LinkedHashMap<String, ViewNode>();
      for (Object o : getCategories())
      {
        String category = (String) o;
        CategoryNode node = new CategoryNode(category, getCategoryShortDisplayName(category),
                                             getIcon(getCategorySmallIcon(category)));
        categories.put(category, node);
        rootNode.add(node);
      }
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n.getNodeType() != Node.ELEMENT_NODE || isHidden(n))
          continue;
        ViewNode category = categories.get(getCategory(n));
        (category != null ? category : rootNode).add(createElementViewNode(n));
      }
      return rootNode;
    }
    finally
    {
      getBaseModel().releaseReadLock();
    }
  }

  /** A category node of the tree: it has no DOM node, only its name. */
  public static class CategoryNode extends ViewNode
  {
    private final String _category;

    public CategoryNode(String category, String label, javax.swing.Icon icon)
    {
      super(null, label, icon);
      _category = category;
    }

    public String getCategory()
    {
      return _category;
    }
  }
}
