// Stands in for JDeveloper's class oracle.ide.model.DocumentInfo.
package oracle.ide.model;

public class DocumentInfo
{
  public DocumentInfo()
  {
  }

  public DocumentInfo(String p0, Object p1)
  {
  }

  public void setIcon(Class<?> p0)
  {
  }
}
