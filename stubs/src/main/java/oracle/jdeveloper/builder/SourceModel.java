// Stands in for JDeveloper's class oracle.jdeveloper.builder.SourceModel.
package oracle.jdeveloper.builder;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Where a new file goes: folder, name and extension.
 */
public class SourceModel
{
  private URL _directory;
  private String _fileName;
  private String _extension = "";

  public URL getDirectory()
  {
    return _directory;
  }

  public void setDirectory(URL directory)
  {
    _directory = directory;
  }

  public String getFileName()
  {
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
  }

  public String getFileExtension()
  {
    return _extension;
  }

  public void setFileExtension(String extension)
  {
    _extension = extension == null ? "" : extension;
  }

  /**
   * The URL of the file, or null while folder or name are missing.
   */
  public URL getURL()
  {
    return _directory == null || _fileName == null ? null : URLFactory.newURL(_directory, _fileName);
  }

  /**
   * Sets the name to base + number + extension, with the smallest number
   * (from 1) that names no existing file in the folder.
   */
  public void generateDefaultFileName(String base)
  {
    for (int i = 1; ; i++)
    {
      String name = base + i + _extension;
      if (_directory == null || !URLFileSystem.exists(URLFactory.newURL(_directory, name)))
      {
        _fileName = name;
        return;
      }
    }
  }
}
