package oracle.jdeveloper.faces.model.managedBean;

/**
 * A map-entry element.
 */
public interface MapEntry {
  String getKey();

  void setKey(String key);

  /** The value, or null for a null-value. */
  String getValue();

  /** null writes a null-value. */
  void setValue(String value);
}
