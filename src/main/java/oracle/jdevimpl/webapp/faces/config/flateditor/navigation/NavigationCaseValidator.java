/*
 * Rejects, or warns about, a navigation-case whose to-view-id, from-action and from-outcome
 * together repeat another case in any navigation-rule with the same from-view-id. Two paths share
 * one check. validateChild is reached from vetoableChange and from FromActionValidator; it merges
 * the pending edit into the case's current child values before testing. validateElement tests the
 * values already in the document and reports a warning to the SAX ErrorHandler. isUnique first
 * gathers candidate cases by to-view-id through _getMatchingToViewIds, then compares from-action
 * and from-outcome through _foundMatch, where _checkEqual treats two absent values as equal.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Validates uniqueness for navigation-case elements in a 
 * navigation-rule group.
 */
public class NavigationCaseValidator extends JDevXmlContextVetoableChangeAdapter implements ValidatorCallback {
  /**
   * returns true if there is no other navigation case with the same
   * to-view-id, from-action and from-outcome values
   * @param newRule Node - the navigation-rule element of the case
   * @param id String - to-view-id value
   * @param action String - from-action value
   * @param outcome String - from-outcome value
   * @param newChild Node - the navigation case itself, excluded from the check
   * @return true if valid
   */
  public static boolean isUnique(Node newRule, String id, String action,
      String outcome, Node newChild) {
    // A case with no to-view-id is never reported as a duplicate, and _getMatchingToViewIds relies
    // on id being non-null for its equals call.
    if (id == null) {
      return true;
    }
    if (newRule == null) {
      // we can't validate without the rule
      return true;
    }
    // Null means no other case in a matching rule shares this to-view-id.
    Node[] matches = _getMatchingToViewIds(newRule, id, newChild);
    if (matches == null) {
      return true;
    }
    // Example: cases (/b.jsp, no action, "ok") in two rules that both have from-view-id /a.jsp
    // match, because an absent from-action on both sides counts as equal; changing one outcome to
    // "done" makes them unique.
    return !_foundMatch(matches, action, outcome);
  }

  /**
   * A null action or outcome is shown as the text null. The message always receives six arguments,
   * alternating element name and value in to-view-id, from-action, from-outcome order.
   */
  public static String getUniqueErrorMessage(String id, String action,
      String outcome) {
    if (action == null)
      action = "null";
    if (outcome == null)
      outcome = "null";
    String errorMessage =
        FacesConfigAddin.getTranslatedString("ERROR_DUPLICATE_NAVIGATION_CASE");
    String[] elements =
      {
        _ID, id, _ACTION, action, _OUTCOME, outcome
      };
    FastMessageFormat f = new FastMessageFormat(errorMessage);
    return f.format(elements);

  }

  public static void validateChild(Node node, String attribute,
      Object oldValue, Object newValue) throws PropertyVetoException {
    // A non-String new value, such as an XmlKey, is treated as clearing that child.
    String newString = newValue instanceof String ? (String) newValue : null;
    String ns =
        FacesConfigUtil.getFacesConfigNamespace(node.getOwnerDocument());
    Node idNode = DomUtils.getNamedChild(node, ns, _ID);
    String id = (idNode == null ? null : DomUtils.getTextNodeValue(idNode));
    Node actionNode = DomUtils.getNamedChild(node, ns, _ACTION);
    String action =
        (actionNode == null ? null : DomUtils.getTextNodeValue(actionNode));
    Node outcomeNode = DomUtils.getNamedChild(node, ns, _OUTCOME);
    String outcome =
        (outcomeNode == null ? null : DomUtils.getTextNodeValue(outcomeNode));
    // Overlays the pending edit on the stored values, since the DOM still holds the old value
    // while the change can be vetoed. An attribute naming none of the three children leaves all
    // stored values in place.
    if (_ID.equals(attribute)) {
      id = newString;
    } else if (_ACTION.equals(attribute)) {
      action = newString;
    } else if (_OUTCOME.equals(attribute)) {
      outcome = newString;
    }
    // The node itself is passed as newChild so that its own stored, unedited state is not counted
    // as a duplicate of itself.
    Node rule = node.getParentNode();
    if (!isUnique(rule, id, action, outcome, node)) {
      throw new PropertyVetoException(getUniqueErrorMessage(id, action,
          outcome), null);
    }
  }

  /**
   * Checks that the navigation case hasn't been added twice.
   * @param context JDevXmlContext
   * @param node Node - the navigation-case element being changed
   * @param attribute String - name of the changed child element
   * @param oldValue Object - old value
   * @param newValue Object - new value
   */
  protected void vetoableChange(JDevXmlContext context, Node node,
      String attribute, Object oldValue, Object newValue)
      throws PropertyVetoException {
    validateChild(node, attribute, oldValue, newValue);
  }
  
  public void validateElement(Element element, ErrorHandler handler) {
    String ns =
      FacesConfigUtil.getFacesConfigNamespace(element.getOwnerDocument());
    Node idNode = DomUtils.getNamedChild(element, ns, _ID);
    String id = (idNode == null ? null : DomUtils.getTextNodeValue(idNode));
    Node actionNode = DomUtils.getNamedChild(element, ns, _ACTION);
    String action =
      (actionNode == null ? null : DomUtils.getTextNodeValue(actionNode));
    Node outcomeNode = DomUtils.getNamedChild(element, ns, _OUTCOME);
    String outcome =
      (outcomeNode == null ? null : DomUtils.getTextNodeValue(outcomeNode));
    Node rule = element.getParentNode();
    // Unlike validateChild, this only warns, under code 103. A SAXException thrown by the handler
    // is swallowed so validation goes on.
    if (!isUnique(rule, id, action, outcome, element)) {
      UniqueException ve = new UniqueException(103, getUniqueErrorMessage(
                                              id, action, outcome), element);
      try {
        handler.warning(ve);
      } catch (SAXException e) {
      }
    }
  }

  public void validateDocument(Document document, ErrorHandler handler) {
  }

  public void validateAttribute(Attr attribute, ErrorHandler handler) {

  }

  // Returns all navigation cases of the rules sharing newRule's from-view-id
  // that have the same to-view-id value supplied and that are not newChild itself.
  private static Node[] _getMatchingToViewIds(Node newRule, String id,
      Node newChild) {
    String ns =
        FacesConfigUtil.getFacesConfigNamespace(newRule.getOwnerDocument());
    List list = null;
    // lookup the rule's from-view-id
    Node fromViewIdNode =
        DomUtils.getNamedChild(newRule, ns, _FROM_ID);
    String fromViewID =
        (fromViewIdNode == null ? null : DomUtils
            .getTextNodeValue(fromViewIdNode));
    // Scans every sibling of the rule, including the rule itself, so cases in other
    // navigation-rule elements with the same from-view-id are compared too. A rule with no
    // from-view-id only matches rules that also lack one.
    Node parent = newRule.getParentNode();
    Node child = parent.getFirstChild();
    while (child != null) {
      if (_RULE.equals(child.getLocalName()) &&
          _checkEqual(child, _FROM_ID, fromViewID)) {
        Node ruleChild = child.getFirstChild();
        // Walks every child of a matching rule. Only children that have a to-view-id child, in
        // practice navigation-case elements, can be added.
        while (ruleChild != null) {
          if (ruleChild != newChild) {
            Node idChild = DomUtils.getNamedChild(ruleChild, ns, _ID);
            if (idChild != null &&
                id.equals(DomUtils.getTextNodeValue(idChild))) {
              if (list == null) {
                list = new ArrayList();
              }
              list.add(ruleChild);
            }
          }
          ruleChild = ruleChild.getNextSibling();
        }
      }
      child = child.getNextSibling();
    }
    // Returns null rather than an empty array when nothing matched, which isUnique reads as
    // unique.
    return (list == null ? null : (Node[]) list.toArray(new Node[]{}));
  }

  private static boolean _foundMatch(Node[] matches, String action,
      String outcome) {
    for (int i = 0; i < matches.length; i++) {
      Node n = matches[i];
      if (_checkEqual(n, _ACTION, action) &&
          _checkEqual(n, _OUTCOME, outcome)) {
        return true;
      }
    }
    return false;
  }

  private static boolean _checkEqual(Node node, String childName,
      String toCheck) {
    String ns =
        FacesConfigUtil.getFacesConfigNamespace(node.getOwnerDocument());
    Node childNode = DomUtils.getNamedChild(node, ns, childName);
    String childValue =
        (childNode == null ? null : DomUtils.getTextNodeValue(childNode));
    // Reference equality covers both values being null, so an absent child matches an absent
    // value.
    if (toCheck == childValue)
      return true;
    return toCheck != null && toCheck.equals(childValue);
  }

  /**
   * Local names of the faces-config elements compared here. _RULE is checked against getLocalName;
   * the others are looked up in the document's faces-config namespace.
   */
  private static final String _RULE = "navigation-rule";
  private static final String _ACTION = "from-action";
  private static final String _OUTCOME = "from-outcome";
  private static final String _ID = "to-view-id";
  private static final String _FROM_ID = "from-view-id";
}
