// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.refinfo.uri.HTMLRootURIInfo.
package oracle.bali.xml.model.metadata.refinfo.uri;

import java.net.URL;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * A reference to a file under the project's HTML root, by a URI such as
 * "/pages/a.jsp" held in the node's text.
 */
public class HTMLRootURIInfo extends RefInfo
{
  /** Code of the ValidationException thrown for a missing file. */
  public static final int FILE_NOT_FOUND = 400;

  /** @param kind what the URI names (kept for the subclass; every kind is checked the same way) */
  public HTMLRootURIInfo(int kind)
  {
    _kind = kind;
  }

  public int getKind()
  {
    return _kind;
  }

  public String getURI(org.w3c.dom.Node node)
  {
    return getText(node);
  }

  /** Checks that the file exists under the HTML root. */
  public void validate(XmlContext context, org.w3c.dom.Node node) throws ValidationException
  {
    String uri = getURI(node);
    if (uri != null && getProject(context) != null && findDeclaration(context, node) == null)
      throw new ValidationException(FILE_NOT_FOUND, "The file " + uri + " was not found under the HTML root", node);
  }

  protected URL findDeclaration(XmlContext context, org.w3c.dom.Node node)
  {
    String uri = getURI(node);
    Project project = getProject(context);
    if (uri == null || project == null)
      return null;
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL url = root == null ? null : URLFactory.newURL(root, uri.startsWith("/") ? uri.substring(1) : uri);
    return url != null && URLFileSystem.exists(url) && !URLFileSystem.isDirectory(url) ? url : null;
  }

  private final int _kind;
}
