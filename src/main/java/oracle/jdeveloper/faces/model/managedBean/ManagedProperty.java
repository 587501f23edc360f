package oracle.jdeveloper.faces.model.managedBean;

public interface ManagedProperty extends MapEntriesHolder, ListEntriesHolder
{
  String getPropertyClass();

  String getPropertyName();

  String getValue();

  void setPropertyClass(String p0);

  void setPropertyName(String p0);

  void setValue(String p0);
}
