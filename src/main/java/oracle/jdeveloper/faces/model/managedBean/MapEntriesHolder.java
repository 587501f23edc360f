package oracle.jdeveloper.faces.model.managedBean;

public interface MapEntriesHolder
{
  MapEntries getMapEntries();
}
