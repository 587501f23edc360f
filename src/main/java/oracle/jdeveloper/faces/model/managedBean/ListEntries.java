package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface ListEntries
{
  String getValueClass();

  List getValues();

  void setValueClass(String p0);
}
