package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface ManagedBean extends MapEntriesHolder, ListEntriesHolder
{
  ManagedProperty createManagedProperty(String p0);

  String getManagedBeanClass();

  String getManagedBeanName();

  String getManagedBeanScope();

  List getManagedProperties();

  MapEntries getMapEntries();

  void setManagedBeanClass(String p0);

  void setManagedBeanName(String p0);

  void setManagedBeanScope(String p0);
}
