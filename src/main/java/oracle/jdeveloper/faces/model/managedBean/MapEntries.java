package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

/**
 * The map-entries of a managed bean or property.
 */
public interface MapEntries {
  String getKeyClass();

  void setKeyClass(String keyClass);

  String getValueClass();

  void setValueClass(String valueClass);

  List getMapEntries();

  /** A new map-entry (a null value gives a null-value), not yet added. */
  MapEntry createMapEntry(String key, String value);
}
