/*
 * Views a managed-bean element: its name, class and scope as strings, and its managed properties
 * as a list, plus the map and list entries it inherits from the two holder interfaces.
 */
package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

/**
 * A managed-bean element.
 */
public interface ManagedBean extends MapEntriesHolder, ListEntriesHolder {
  String getManagedBeanName();

  void setManagedBeanName(String name);

  String getManagedBeanClass();

  void setManagedBeanClass(String beanClass);

  String getManagedBeanScope();

  void setManagedBeanScope(String scope);

  List getManagedProperties();

  /** A new managed-property, not yet added. */
  ManagedProperty createManagedProperty(String propertyName);
}
