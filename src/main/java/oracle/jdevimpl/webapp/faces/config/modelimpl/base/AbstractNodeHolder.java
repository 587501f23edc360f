package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;
import java.util.function.Function;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The base of the model objects: an element of the document of a faces
 * config. Getters read the element's children, setters write them through
 * the faces config (inside the caller's transaction). Two objects over the
 * same element are equal.
 */
public abstract class AbstractNodeHolder implements NodeHolder {
  protected AbstractNodeHolder(AbstractFacesConfigImpl config, Node node,
                               XmlKey key) {
    _config = config;
    _node = node;
    _key = key;
  }

  public Node getNode() {
    return _node;
  }

  /** The key of the element: the given one, else the model's. */
  public XmlKey getXmlKey() {
    if (_key == null && getNode() != null) {
      _key = _config.getNodeXmlKey(getNode());
    }
    return _key;
  }

  public AbstractFacesConfigImpl getFacesConfig() {
    return _config;
  }

  public boolean isMutable() {
    return _config.isMutable();
  }

  public boolean equals(Object o) {
    return o == this ||
      (o instanceof AbstractNodeHolder && getNode() != null &&
       ((AbstractNodeHolder)o).getNode() == getNode());
  }

  public int hashCode() {
    return System.identityHashCode(getNode());
  }

  /** The trimmed text of the named child, or null. */
  protected String getText(String child) {
    return FacesConfigDomUtils.getChildText(getNode(), child);
  }

  /**
   * Sets the text of the named child of an optional element: creates the
   * child if missing, removes it for an empty value.
   */
  protected void setText(String child, String value) {
    setText((Element)getNode(), child, value, false);
  }

  /** Sets the text of a required child: an empty value keeps it, empty. */
  protected void setRequiredText(String child, String value) {
    setText((Element)getNode(), child, value, true);
  }

  protected void setText(Element parent, String child, String value,
                         boolean required) {
    Element e = FacesConfigDomUtils.getChild(parent, child);
    if (!required && (value == null || value.trim().length() == 0)) {
      if (e != null) {
        _config.removeChild(e);
      }
    } else {
      String text = value == null ? "" : value;
      if (e == null) {
        _config.addChild(parent,
                         FacesConfigDomUtils.createElement(parent, child, text));
      } else if (!text.equals(e.getTextContent())) {
        _config.checkMutable();
        e.setTextContent(text);
      }
    }
  }

  /** The trimmed text of this element. */
  protected String getOwnText() {
    return FacesConfigDomUtils.getText(getNode());
  }

  /**
   * Sets the text of this element; with removeWhenEmpty an empty value
   * removes the element from its parent instead.
   */
  protected void setOwnText(String value, boolean removeWhenEmpty) {
    Node node = getNode();
    if (removeWhenEmpty && (value == null || value.trim().length() == 0)) {
      if (node.getParentNode() != null) {
        _config.removeChild(node);
      }
    } else {
      String text = value == null ? "" : value;
      if (!text.equals(node.getTextContent())) {
        _config.checkMutable();
        node.setTextContent(text);
      }
    }
  }

  /** A new element in this element's namespace, see FacesConfigDomUtils.build. */
  protected Element build(String name, String... childPairs) {
    return FacesConfigDomUtils.build(getNode(), name, childPairs);
  }

  /** A new element with the text, in this element's namespace. */
  protected Element buildText(String name, String text) {
    return FacesConfigDomUtils.createElement(getNode(), name, text);
  }

  /** The live list of the children with the names, wrapped. */
  protected <T> List<T> getList(Function<Element, T> wrapper, String... names) {
    return new ChildList<T>(_config, getNode(), wrapper, names);
  }

  /** The live list of the class-name children with the name. */
  protected List<ClassName> getClassNames(String name) {
    return getList(e -> new ClassNameImpl(_config, e, null), name);
  }

  /** A new class-name element (not inserted) with the class. */
  protected ClassName createClassName(String name, String className) {
    return new ClassNameImpl(_config, buildText(name, className), null);
  }

  private final AbstractFacesConfigImpl _config;
  private final Node _node;
  private XmlKey _key;
}
