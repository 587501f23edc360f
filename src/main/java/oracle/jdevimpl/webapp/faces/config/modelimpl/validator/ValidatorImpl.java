/*
 * Wraps a validator DOM node: its validator-id and validator-class child texts. Because this class
 * adds no methods for AttributeHolder and PropertyHolder, whatever those interfaces require is
 * supplied by AbstractFeatureHolder. A static factory builds a new validator element from an id
 * and a class. The caller inserts that element under a parent and then wraps it with ValidatorImpl
 * to edit it.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractFeatureHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

/**
 * A validator element with its attributes and properties.
 */
public class ValidatorImpl extends AbstractFeatureHolder
implements Validator, AttributeHolder, PropertyHolder {
  public ValidatorImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  /** A new validator element (not inserted) with its id and class. */
  public static Node createValidatorNode(Node parentNode, XmlKey parentKey,
                                         String validatorId,
                                         String validatorClass,
                                         AbstractFacesConfigImpl config) {
    // Child pairs are given as tag then text, so validator-id precedes validator-class in the new
    // element, the same order the referenced-bean factory uses for name and class.
    return FacesConfigDomUtils.build(parentNode, "validator", "validator-id",
                                     validatorId, "validator-class",
                                     validatorClass);
  }

  public String getValidatorID() {
    return getText("validator-id");
  }

  public void setValidatorID(String id) {
    setRequiredText("validator-id", id);
  }

  public String getValidatorClass() {
    return getText("validator-class");
  }

  public void setValidatorClass(String validatorClass) {
    setRequiredText("validator-class", validatorClass);
  }
}
