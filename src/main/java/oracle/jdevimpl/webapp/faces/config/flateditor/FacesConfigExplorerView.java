/*
 * Sorts the top-level children of a faces-config document into a fixed list of explorer
 * categories, matched by element local name. For each category it supplies the element that may be
 * created under it, its icon and its translated label. Element keys take one of two shapes, chosen
 * by the document's faces-config namespace: in the Java EE namespace a path from faces-config down
 * to the element, otherwise a single element name in the document's namespace. The inner metadata
 * resolver built by createXmlMetadataResolver calls back into this view's root and category checks
 * to lock the root and category nodes. It also hides extension and icon elements and labels phase
 * listeners by their text.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.view.CategorizedView;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.metadata.FacesConfigMetadataMethods;

import org.w3c.dom.Node;

// The view used by the explorer.
public class FacesConfigExplorerView extends CategorizedView
  {
    public FacesConfigExplorerView()
      {
        super();
      }

    /**
     * The strings serve three roles: they set the category order, they must equal element local
     * names (getCategory returns the node's local name), and they are the lookup keys for
     * translated names.
     */
    protected List getCategories()
      {
        return
          Arrays.asList(new String[]
            {
              "managed-bean",
              "navigation-rule",
              "validator",
              "converter",
              "application",
              "referenced-bean",
              "render-kit",
              "lifecycle",
              "factory",
              "component"
            });
      }

    /**
     * A node belongs to a category only when its local name equals one of the listed strings, e.g.
     * a managed-bean element lands in "managed-bean".
     */
    protected String getCategory(Node node)
      {
        return node.getLocalName();
      }

    protected List getCreationKeys(String category)
      {
        List list;
        // For factory and application the method returns null instead of a list of creation keys.
        if ("factory".equals(category) || "application".equals(category))
          {
            list = null;
          }
        else if ("lifecycle".equals(category))
          {
            // Under lifecycle the key points at the phase-listener child element, not at lifecycle
            // itself.
            XmlKey xmlKey;
              String namespace = FacesConfigUtil.getFacesConfigNamespace(getBaseModel().getDocument());
              // In the Java EE namespace the key is the three-step path faces-config, lifecycle,
              // phase-listener; in any other namespace it is the single phase-listener name.
              if(namespace.equals("http://java.sun.com/xml/ns/javaee"))
                {
                  List parameters = new ArrayList();
                  parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "faces-config"));
                  parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "lifecycle"));
                  parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "phase-listener"));
                  
                  xmlKey = ImmutableXmlKey.createElementKey(parameters).intern();
                }
              else
                {
                  // This branch reads the namespace from getDocument(), while the test above used
                  // the base model's document.
                  xmlKey = ImmutableXmlKey.createElementKey(FacesConfigUtil.getFacesConfigNamespace(getDocument()),
                                                            "phase-listener").intern();
                }
            list = Collections.singletonList(xmlKey);
          }
        else
          {
            // Every remaining category creates its own element directly under faces-config, e.g.
            // "validator" gives the path faces-config/validator in the Java EE namespace.
            XmlKey xmlKey;
              String namespace = FacesConfigUtil.getFacesConfigNamespace(getBaseModel().getDocument());
              if(namespace.equals("http://java.sun.com/xml/ns/javaee"))
                {
                  List parameters = new ArrayList();
                  parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "faces-config"));
                  parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", category));
                  
                  xmlKey = ImmutableXmlKey.createElementKey(parameters).intern();
                }
              else
                {
                  xmlKey = ImmutableXmlKey.createElementKey(FacesConfigUtil.getFacesConfigNamespace(getDocument()),
                                                            category).intern();
                }
            list = Collections.singletonList(xmlKey);
          }
        return list;
      }

    /**
     * The node argument is ignored and the namespace is not checked; any key whose local name is
     * faces-config counts as the root.
     */
    protected boolean isRootNode(XmlKey key, Node node)
      {
        return "faces-config".equals(key.getLocalName());
      }

    /**
     * The short, medium and long names all resolve to this one translated string, with the
     * category name as the lookup key.
     */
    protected String getCategoryShortDisplayName(String category)
      {
          return FacesConfigAddin.getTranslatedString(category);
      }

    protected String getCategoryMediumDisplayName(String category)
      {
        return getCategoryShortDisplayName(category);
      }

    protected String getCategoryLongDisplayName(String category)
      {
        return getCategoryMediumDisplayName(category);
      }

    /**
     * Builds the same key shape as the default branch of getCreationKeys; for "lifecycle" the icon
     * therefore comes from the lifecycle element, not from phase-listener.
     */
    protected String getCategorySmallIcon(String category)
      {
        XmlKey xmlKey;
          String namespace = FacesConfigUtil.getFacesConfigNamespace(getBaseModel().getDocument());
          if(namespace.equals("http://java.sun.com/xml/ns/javaee"))
            {
              List parameters = new ArrayList();
              parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", "faces-config"));
              parameters.add(QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/javaee", category));
              
              xmlKey = ImmutableXmlKey.createElementKey(parameters).intern();
            }
          else
            {
              xmlKey = ImmutableXmlKey.createElementKey(FacesConfigUtil.getFacesConfigNamespace(getDocument()),
                                                        category).intern();
            }
        return getXmlMetadataResolver().getSmallIconLocation(xmlKey);
      }

    protected XmlMetadataResolver createXmlMetadataResolver(MetadataEvaluator evaluator)
      {
        // Passing this view lets the resolver reach isRootNode and isCategoryNodeKey on the outer
        // instance.
        return new ExplorerMetadataResolver(evaluator, this);
      }

    // Controls menus for faces-config explorer. Makes some
    // tweaks to the default menu behavior.
    private class ExplorerMetadataResolver extends FacesConfigMetadataResolver
      {
        public ExplorerMetadataResolver(MetadataEvaluator evaluator, XmlView view)
          {
            super(evaluator, view);
          }

        public boolean isXmlKeyCreatableInMenu(Node parent,
                                               XmlKey parentKey, XmlKey key)
          {
              // Icon elements never appear in creation menus; every other key is left to the base
              // resolver.
              if("icon".equals(key.getLocalName()))
                  return false; // icons are not creatable in the tree 
              else
                  return super.isXmlKeyCreatableInMenu(parent, parentKey, key);
          }
          
        
        /**
         * The extension elements and icon are hidden in addition to whatever the base resolver
         * hides.
         */
        protected boolean isHiddenImpl(Node node, XmlKey key)
          {
            return "component-extension".equals(key.getLocalName())     ||
                   "attribute-extension".equals(key.getLocalName())     ||
                   "facet-extension".equals(key.getLocalName())         ||
                   "property-extension".equals(key.getLocalName())      ||
                   "renderer-extension".equals(key.getLocalName())      ||         
                   "icon".equals(key.getLocalName())                    ||         
                   super.isHiddenImpl(node, key);
          }

        protected boolean isTransferableImpl(XmlKey key, Node node)
          {
            // Category nodes and the faces-config root are both reported as not transferable
            // before the base rule is consulted.
            return (FacesConfigExplorerView.this.isCategoryNodeKey(key)) ? false :
                   (FacesConfigExplorerView.this.isRootNode(key, node))  ? false :
                      super.isTransferableImpl(key, node);
          }
          
        protected boolean isDeletableImpl(XmlKey key, Node node)
          {
            // Only the root is blocked here; category nodes are not excluded, so their
            // deletability comes from the base resolver.
            return FacesConfigExplorerView.this.isRootNode(key, node) ? false :
                   super.isDeletableImpl(key, node);
          }

        protected boolean isImmutableImpl(XmlKey key, Node node)
          {
            // Category nodes always report immutable; other nodes follow the base resolver.
            return FacesConfigExplorerView.this.isCategoryNodeKey(key) ? true :
                   super.isImmutableImpl(key, node);
          }

        protected String getShortDisplayNameImpl(Node node, XmlKey key)
          {
            // A phase-listener is labelled with its text content rather than the default display
            // name.
            if ("phase-listener".equals(key.getLocalName()))
              {
                return FacesConfigMetadataMethods.getTextNodeValue(key, node, null);
              }
            else
              {
                return super.getShortDisplayNameImpl(node, key);
              }
          }
      }
  }
