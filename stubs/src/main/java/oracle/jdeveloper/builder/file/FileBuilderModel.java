// Stands in for JDeveloper's class oracle.jdeveloper.builder.file.FileBuilderModel.
package oracle.jdeveloper.builder.file;

import java.net.URL;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

public class FileBuilderModel extends AbstractBuilderModel
{
  public FileBuilderModel()
  {
  }

  public FileBuilderModel(Context p0, String p1)
  {
  }

  protected boolean buildFile(oracle.ide.model.Node p0)
  {
    return false;
  }

  public Object getDirectory()
  {
    return null;
  }

  public Object getFileExtension()
  {
    return null;
  }

  public Object getFileName()
  {
    return null;
  }

  public Project getProject()
  {
    return null;
  }

  public SourceModel getSourceModel()
  {
    return null;
  }

  protected void initializeFromContext(Context p0)
  {
  }

  public void setURL(URL p0)
  {
  }

  public static class FileSourceModel extends SourceModel
  {
    public FileSourceModel()
    {
    }
  }
}
