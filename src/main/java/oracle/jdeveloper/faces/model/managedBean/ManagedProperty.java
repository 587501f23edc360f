package oracle.jdeveloper.faces.model.managedBean;

/**
 * A managed-property element.
 */
public interface ManagedProperty extends MapEntriesHolder, ListEntriesHolder {
  String getPropertyName();

  void setPropertyName(String name);

  String getPropertyClass();

  void setPropertyClass(String propertyClass);

  /** The text of the value element, or null (no value or a null-value). */
  String getValue();

  /** null writes a null-value, "" removes the value. */
  void setValue(String value);
}
