// Stands in for JDeveloper's class oracle.jdeveloper.builder.file.FileBuilderModel.
package oracle.jdeveloper.builder.file;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

/**
 * The state of a new-file builder: the project of the context and the file's
 * place (SourceModel). build() makes the node of the file (of the source
 * model's node type), lets buildFile() fill it and adds it to the project.
 */
public class FileBuilderModel extends AbstractBuilderModel
{
  private final Context _context;
  private final SourceModel _sourceModel;

  public FileBuilderModel(Context context, String extension)
  {
    _context = context;
    _sourceModel = createSourceModel();
    _sourceModel.setFileExtension(extension);
    initializeFromContext(context);
  }

  /**
   * The source model; subclasses give their own node type and content set.
   */
  protected SourceModel createSourceModel()
  {
    return new FileSourceModel();
  }

  /**
   * Sets the defaults: the project folder, a name from getBaseName().
   */
  protected void initializeFromContext(Context context)
  {
    Project project = context.getProject();
    if (project != null)
      _sourceModel.setDirectory(project.getURL());
    _sourceModel.generateDefaultFileName(getBaseName());
  }

  /**
   * Writes the new file's content into the node; the folder is made here.
   */
  protected boolean buildFile(Node node)
  {
    URLFileSystem.mkdirs(URLFileSystem.getParent(node.getURL()));
    return true;
  }

  public boolean build()
  {
    URL url = getURL();
    Class nodeType = _sourceModel instanceof FileSourceModel ? ((FileSourceModel) _sourceModel).getNodeType()
                                                             : TextNode.class;
    try
    {
      Node node = NodeFactory.findOrCreate(nodeType, url);
      if (!buildFile(node))
        return false;
      String key = _sourceModel instanceof FileSourceModel ? ((FileSourceModel) _sourceModel).getContentSetKey() : null;
      if (getProject() != null)
        getProject().add(node, key);
      return true;
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      Logger.getLogger(FileBuilderModel.class.getName()).log(Level.SEVERE, "Cannot create " + url, e);
      return false;
    }
  }

  /**
   * Refuses a URL for a new file: one that exists, or (unless open nodes may
   * be overwritten) one that already has a node.
   */
  public void validateNewFileURL(URL url, boolean canOverwriteOpenNodes) throws TraversalException
  {
    if (URLFileSystem.exists(url))
      throw new TraversalException("The file " + URLFileSystem.getFileName(url) + " already exists.");
    if (!canOverwriteOpenNodes && NodeFactory.find(url) != null)
      throw new TraversalException("The file " + URLFileSystem.getFileName(url) + " is open.");
  }

  public Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return _context.getProject();
  }

  public SourceModel getSourceModel()
  {
    return _sourceModel;
  }

  public URL getDirectory()
  {
    return _sourceModel.getDirectory();
  }

  public String getFileName()
  {
    return _sourceModel.getFileName();
  }

  public String getFileExtension()
  {
    return _sourceModel.getFileExtension();
  }

  public URL getURL()
  {
    return _sourceModel.getURL();
  }

  public void setURL(URL url)
  {
    _sourceModel.setDirectory(URLFileSystem.getParent(url));
    _sourceModel.setFileName(URLFileSystem.getFileName(url));
  }

  /**
   * The kind of file, as the new-file panel names it.
   */
  public String getFileType()
  {
    return "File";
  }

  public String getBuilderType()
  {
    return "File";
  }

  /**
   * The base of generated file names.
   */
  protected String getBaseName()
  {
    return "untitled";
  }

  /**
   * The source model of a plain file: a TextNode outside any content set;
   * subclasses give their node class and content set key.
   */
  public static class FileSourceModel extends SourceModel
  {
    protected Class getNodeType()
    {
      return TextNode.class;
    }

    public String getContentSetKey()
    {
      return null;
    }
  }
}
