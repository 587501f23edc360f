package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.faces.util.FacesConfigUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers of the faces-config model: finding, reading, building and
 * inserting child elements. Children are inserted in the order the
 * faces-config schema (and the DTDs) give them.
 */
public final class FacesConfigDomUtils {
  private FacesConfigDomUtils() {
  }

  /**
   * The element children of the parent with one of the local names (all
   * element children if no name is given), in the parent's namespace.
   */
  public static List<Element> getChildren(Node parent, String... names) {
    List<Element> result = new ArrayList<Element>();
    if (parent == null) {
      return result;
    }
    List<String> nameList = Arrays.asList(names);
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE &&
          _sameNamespace(parent, n) &&
          (names.length == 0 || nameList.contains(n.getLocalName()))) {
        result.add((Element)n);
      }
    }
    return result;
  }

  /** The first child element with the local name, or null. */
  public static Element getChild(Node parent, String name) {
    List<Element> children = getChildren(parent, name);
    return children.isEmpty() ? null : children.get(0);
  }

  /** The trimmed text of the element, or null for no element. */
  public static String getText(Node element) {
    return element == null ? null : element.getTextContent().trim();
  }

  /** The trimmed text of the named child, or null if there is none. */
  public static String getChildText(Node parent, String name) {
    return getText(getChild(parent, name));
  }

  /**
   * A new element (not yet inserted) in the namespace and with the prefix of
   * the context node (an element or a document); the text is set unless null.
   */
  public static Element createElement(Node context, String name, String text) {
    Document doc = context instanceof Document ? (Document)context :
                   context.getOwnerDocument();
    String ns;
    String prefix = null;
    if (context instanceof Element) {
      ns = context.getNamespaceURI();
      prefix = context.getPrefix();
    } else {
      ns = FacesConfigUtil.getFacesConfigNamespace(doc);
    }
    Element e = doc.createElementNS(ns, prefix == null ? name : prefix + ":" + name);
    if (text != null) {
      e.setTextContent(text);
    }
    return e;
  }

  /**
   * A new element with children: the pairs give the local name and the text
   * of each child; a pair with a null text is skipped.
   */
  public static Element build(Node context, String name, String... childPairs) {
    Element e = createElement(context, name, null);
    for (int i = 0; i + 1 < childPairs.length; i += 2) {
      if (childPairs[i + 1] != null) {
        e.appendChild(createElement(e, childPairs[i], childPairs[i + 1]));
      }
    }
    return e;
  }

  /**
   * Inserts the child into the parent before the first element child that
   * comes later in the schema order; appends it (before trailing whitespace)
   * if the parent's content has no order (faces-config, application,
   * factory) or nothing comes later.
   */
  public static void insertInOrder(Element parent, Element child) {
    int rank = _rank(parent, child);
    Node before = null;
    if (rank >= 0) {
      for (Element e : getChildren(parent)) {
        if (_rank(parent, e) > rank) {
          before = e;
          break;
        }
      }
    }
    Node last = parent.getLastChild();
    if (before == null && last != null &&
        last.getNodeType() == Node.TEXT_NODE &&
        last.getNodeValue().trim().length() == 0) {
      before = last; // stay before the closing tag's indentation
    }
    parent.insertBefore(child, before);
  }

  /** The position of the child in its parent's order, -1 if none. */
  private static int _rank(Element parent, Element child) {
    String[] order = _ORDER.get(parent.getLocalName());
    if (order == null) {
      return -1;
    }
    String name = child.getLocalName();
    for (int i = 0; i < order.length; i++) {
      for (String s : order[i].split("\\|")) {
        if (s.equals(name)) {
          return i;
        }
      }
    }
    return -1;
  }

  private static boolean _sameNamespace(Node parent, Node child) {
    String ns1 = parent.getNamespaceURI();
    String ns2 = child.getNamespaceURI();
    return ns1 == null ? ns2 == null : ns1.equals(ns2);
  }

  private static void _order(String element, String children) {
    _ORDER.put(element, children.split(" "));
  }

  /** Child order per element; "a|b" are alternatives of one place. */
  private static final Map<String, String[]> _ORDER =
    new HashMap<String, String[]>();

  static {
    String d = "description display-name icon ";
    _order("managed-bean", d + "managed-bean-name managed-bean-class " +
           "managed-bean-scope managed-property|map-entries|list-entries " +
           "managed-bean-extension");
    _order("managed-property", d + "property-name property-class " +
           "map-entries|null-value|value|list-entries");
    _order("map-entries", "key-class value-class map-entry");
    _order("map-entry", "key null-value|value");
    _order("list-entries", "value-class null-value|value");
    _order("navigation-rule", d + "from-view-id navigation-case " +
           "navigation-rule-extension");
    _order("navigation-case", d + "from-action from-outcome to-view-id redirect");
    _order("referenced-bean", d + "referenced-bean-name referenced-bean-class");
    _order("component", d + "component-type component-class facet attribute " +
           "property component-extension");
    _order("converter", d + "converter-id|converter-for-class converter-class " +
           "attribute property converter-extension");
    _order("validator", d + "validator-id validator-class attribute property " +
           "validator-extension");
    _order("render-kit", d + "render-kit-id render-kit-class renderer " +
           "render-kit-extension");
    _order("renderer", d + "component-family renderer-type renderer-class " +
           "facet attribute renderer-extension");
    _order("attribute", d + "attribute-name attribute-class default-value " +
           "suggested-value attribute-extension");
    _order("property", d + "property-name property-class default-value " +
           "suggested-value property-extension");
    _order("facet", d + "facet-name facet-extension");
    _order("lifecycle", "phase-listener lifecycle-extension");
    _order("locale-config", "default-locale supported-locale");
    _order("resource-bundle", d + "base-name var");
  }
}
