// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.refinfo.RefInfo.
package oracle.bali.xml.model.metadata.refinfo;

import java.net.URL;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * What a node's text refers to (bound by the metadata item "ref-info"). This
 * base class reads the text as a Java class name: its declaration is the
 * class's source file on the project's source path. Subclasses refer to other
 * things by overriding {@link #findDeclaration}.
 */
public class RefInfo
{
  public RefInfo()
  {
  }

  public boolean canGoToDeclaration(XmlContext context, org.w3c.dom.Node node)
  {
    return findDeclaration(context, node) != null;
  }

  /** Opens the declaration in its default editor. */
  public void goToDeclaration(XmlContext context, org.w3c.dom.Node node)
  {
    URL url = findDeclaration(context, node);
    if (url != null)
      EditorManager.getEditorManager().openDefaultEditorInFrame(url);
  }

  /** Checks the reference; this base accepts every value. */
  public void validate(XmlContext context, org.w3c.dom.Node node) throws ValidationException
  {
  }

  /** The trimmed text of the node, or null if it has none. */
  protected String getText(org.w3c.dom.Node node)
  {
    String s = node == null ? null : node.getTextContent();
    return s == null || s.trim().isEmpty() ? null : s.trim();
  }

  /** The project of the document, or null. */
  protected Project getProject(XmlContext context)
  {
    return context instanceof JDevXmlContext ? ((JDevXmlContext) context).getProject() : null;
  }

  /** The existing file the node refers to, or null: here the class's source file. */
  protected URL findDeclaration(XmlContext context, org.w3c.dom.Node node)
  {
    String name = getText(node);
    Project project = getProject(context);
    if (name == null || project == null)
      return null;
    int inner = name.indexOf('$');
    String path = (inner < 0 ? name : name.substring(0, inner)).replace('.', '/') + ".java";
    URLPath sourcePath = PathsConfiguration.getInstance(project).getProjectSourcePath();
    URL root = sourcePath == null ? null : sourcePath.getFirstEntry();
    URL url = root == null ? null : URLFactory.newURL(root, path);
    return url != null && URLFileSystem.exists(url) ? url : null;
  }
}
