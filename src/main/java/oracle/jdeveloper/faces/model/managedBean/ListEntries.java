package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

/**
 * The list-entries of a managed bean or property.
 */
public interface ListEntries {
  String getValueClass();

  void setValueClass(String valueClass);

  /** The values as Strings (null for a null-value); adding a String adds a value. */
  List getValues();
}
