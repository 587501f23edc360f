package oracle.jdeveloper.faces.model.managedBean;

/**
 * An element that may hold list-entries.
 */
public interface ListEntriesHolder {
  /** Never null: the list-entries element is created on the first change. */
  ListEntries getListEntries();
}
