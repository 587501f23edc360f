// Stands in for JDeveloper's class oracle.jdeveloper.builder.SourceModel.
package oracle.jdeveloper.builder;

import java.net.URL;

public class SourceModel
{
  public SourceModel()
  {
  }

  public void generateDefaultFileName(String p0)
  {
  }

  public void setDirectory(URL p0)
  {
  }

  public void setFileName(String p0)
  {
  }
}
