package oracle.jdeveloper.faces.model.managedBean;

public interface ListEntriesHolder
{
  ListEntries getListEntries();
}
