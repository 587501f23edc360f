package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.jdeveloper.faces.model.property.Property;

/**
 * An element with property children.
 */
public interface PropertyHolder extends NodeHolder {
  List getProperties();

  /** A new property, not yet added. */
  Property createProperty(String name, String propertyClass);
}
