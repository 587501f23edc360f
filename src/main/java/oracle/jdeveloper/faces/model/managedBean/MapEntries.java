package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface MapEntries
{
  MapEntry createMapEntry(String p0, String p1);

  String getKeyClass();

  List getMapEntries();

  String getValueClass();

  void setKeyClass(String p0);

  void setValueClass(String p0);
}
