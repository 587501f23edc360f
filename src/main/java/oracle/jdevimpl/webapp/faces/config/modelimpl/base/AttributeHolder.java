package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;

/**
 * An element with attribute children.
 */
public interface AttributeHolder extends NodeHolder {
  List getAttributes();

  /** A new attribute, not yet added. */
  Attribute createAttribute(String name, String attributeClass);
}
