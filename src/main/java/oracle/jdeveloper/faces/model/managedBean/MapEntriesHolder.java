package oracle.jdeveloper.faces.model.managedBean;

/**
 * An element that may hold map-entries.
 */
public interface MapEntriesHolder {
  /** Never null: the map-entries element is created on the first change. */
  MapEntries getMapEntries();
}
