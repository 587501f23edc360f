package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

public class ListEntriesImpl
{
  public ListEntriesImpl()
  {
  }

  public List getListEntryNodes()
  {
    return null;
  }
}
