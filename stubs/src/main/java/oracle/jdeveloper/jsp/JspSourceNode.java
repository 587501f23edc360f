// Stands in for JDeveloper's class oracle.jdeveloper.jsp.JspSourceNode.
package oracle.jdeveloper.jsp;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.BrowseablePath;

/**
 * The node of a .jsp or .jspx file: its text, loaded from and saved to its URL.
 * A browser is started on its path below the HTML root.
 */
public class JspSourceNode extends TextNode implements BrowseablePath
{
  public JspSourceNode()
  {
  }

  public JspSourceNode(URL url)
  {
    super(url);
  }

  /**
   * The file's path below the HTML root of the active project.
   */
  public String getBrowseablePath()
  {
    Project project = Ide.getActiveProject();
    URL root = project == null ? null : J2eeSettings.getInstance(project).getHtmlRootDirectory();
    return root == null ? URLFileSystem.getFileName(getURL()) : URLFileSystem.toRelativeSpec(getURL(), root);
  }
}
