package oracle.jdevimpl.webapp.faces.config.flateditor.renderer;

import java.beans.PropertyVetoException;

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
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Validates that elements within the parent's (component-family, 
 * renderer-type) tuple are unique.
 */
public class RendererValidatorCallback 
  extends JDevXmlContextVetoableChangeAdapter
  implements ValidatorCallback {
  
  /**
   * Local names of the renderer and its children, matched in the faces-config namespace of the
   * document.
   */
  private static final String _FAMILY = "component-family";
  private static final String _TYPE   = "renderer-type";
  
  private static final String _RENDERER = "renderer";
  
  public RendererValidatorCallback() {
    super();
  }
      
  /**
   * Indicates if the renderer's (family, type) tuple is unique within the 
   * renderer's parent render-kit.
   */
  public static boolean isUnique(Node kit, String family, String type, Node renderer) {
    // kit is the renderer's parent. The renderer itself is left out of the comparison so it never
    // clashes with itself.
    return !_foundMatch(kit, family, type, renderer);
  }  
  
  /**
   * Returns an error message that specifies that the family-type tuple 
   * is not unique.
   */
  public static String getUniqueErrorMessage(String family, String type) {
    // use a placeholder for missing values
    if (family == null) family = "null";
    // The "null" text only appears in the message; matching uses the real nulls.
    if (type   == null) type   = "null";
    
    // format string
    String message = FacesConfigAddin.getTranslatedString("ERROR_DUPLICATE_RENDERER");
    // Arguments alternate child name and value, e.g. {component-family, f, renderer-type, t}, in
    // the order the translated pattern expects.
    String[] args = new String[] {_FAMILY, family, _TYPE, type};
    FastMessageFormat fmf = new FastMessageFormat(message);
    return fmf.format(args);      
  }
  
  /**
   * Valdiates bean constraints during a vetoable change event.
   */
  protected void vetoableChange(JDevXmlContext context, 
    Node node, 
    String attribute, 
    Object oldValue, 
    Object newValue) throws PropertyVetoException {
    
    String ns = FacesConfigUtil.getFacesConfigNamespace(node.getOwnerDocument());
      
    // get existing values
    Node    familyNode  = DomUtils.getNamedChild(node, ns, _FAMILY);
    String  family      = (familyNode == null)
      ? null
      : DomUtils.getTextNodeValue(familyNode);
    Node    typeNode    = DomUtils.getNamedChild(node, ns, _TYPE);    
    String  type        = (typeNode == null)
      ? null
      : DomUtils.getTextNodeValue(typeNode);
    
    // determine new values
    String newString = (String)newValue;
    // Only the child being changed takes the new value; the other keeps its stored value. For any
    // other attribute, both stored values are checked.
    if (_FAMILY.equals(attribute)) {
      family = newString;
    }
    else if (_TYPE.equals(attribute)) {
      type = newString;
    }
    
    // validate
    if (!isUnique(node.getParentNode(), family, type, node)) {
      throw new PropertyVetoException(getUniqueErrorMessage(family, type), null);
    }

  }

  // Implementation of ValidatorCallback
  // See ValidatorCallback for documentation
  
  @Override
  public void validateElement(Element e, ErrorHandler eh) {
    String ns = FacesConfigUtil.getFacesConfigNamespace(e.getOwnerDocument());
    
    // get existing values
    Node    familyNode  = DomUtils.getNamedChild(e, ns, _FAMILY);
    String  family      = (familyNode == null)
      ? null
      : DomUtils.getTextNodeValue(familyNode);
    Node    typeNode    = DomUtils.getNamedChild(e, ns, _TYPE);    
    String  type        = (typeNode == null)
      ? null
      : DomUtils.getTextNodeValue(typeNode);
    
    // validate
    if (!isUnique(e.getParentNode(), family, type, e)) {
      String message = getUniqueErrorMessage(family, type);
      UniqueException ve = new UniqueException(103, message, e);
      try {
        // The handler's SAXException is ignored, so validation does not stop after the first
        // reported duplicate.
        eh.error(ve);
      } catch (SAXException se) {
        // we don't care about the exceptions
      }
    }
  }

  @Override
  public void validateDocument(Document d, ErrorHandler eh) {}

  @Override
  public void validateAttribute(Attr a, ErrorHandler eh) {}
  
  private static boolean _foundMatch(Node kit, String family, String type, 
                                     Node node) {
    String ns = FacesConfigUtil.getFacesConfigNamespace(kit.getOwnerDocument());
    
    // iterate over renderers
    NodeList renderers = kit.getChildNodes();
    // Only direct children whose local name is "renderer" are compared; text and comment nodes
    // have a null local name and are skipped.
    for (int i=0; i<renderers.getLength(); i++) {
      Node renderer = renderers.item(i);
      // Identity comparison, so the renderer being validated is skipped even when its values
      // match.
      if (renderer != node
          && _RENDERER.equals(renderer.getLocalName())
          && _checkEqual(renderer, _FAMILY, family, ns)
          && _checkEqual(renderer, _TYPE, type, ns)
          ) {
        return true;
      }
    }
    return false;
  }
  
  private static boolean _checkEqual(Node node, String childName, 
                                     String toCheck, String ns) {
    // get value of child
    Node childNode = DomUtils.getNamedChild(node, ns, childName);
    String childValue = (childNode == null)
      ? null
      :DomUtils.getTextNodeValue(childNode);
    
    // we have equality if
    // 1) the objects refer to the same string (case where both are null)
    // 2) the object we're checking for is the same as the child's value
    if (toCheck == childValue) {
      return true;
    }
    else {
      return ((toCheck != null) && toCheck.equals(childValue));
    }
  }
}
