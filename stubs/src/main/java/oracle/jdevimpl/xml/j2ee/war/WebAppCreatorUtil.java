// Stands in for JDeveloper's class oracle.jdevimpl.xml.j2ee.war.WebAppCreatorUtil.
package oracle.jdevimpl.xml.j2ee.war;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Creates a project's WEB-INF/web.xml.
 */
public class WebAppCreatorUtil
{
  private static String _lastVersion = "2.5";

  /**
   * Writes a minimal web.xml of the version ("2.3", "2.4" or "2.5") into the
   * project and adds its node to the project's web content. True when the
   * project has a web.xml afterwards (an existing one is kept).
   */
  public static boolean createWebAppNode(Project project, String version)
  {
    URL url = J2eeSettings.getInstance(project).getWebXmlURL();
    if (URLFileSystem.exists(url))
      return true;
    String text;
    if ("2.3".equals(version))
      text = "<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\"\n" +
        "  \"http://java.sun.com/dtd/web-app_2_3.dtd\">\n<web-app>\n";
    else
    {
      String ns = "2.4".equals(version) ? "http://java.sun.com/xml/ns/j2ee" : "http://java.sun.com/xml/ns/javaee";
      text = "<web-app xmlns=\"" + ns + "\"\n" +
        "         xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n" +
        "         xsi:schemaLocation=\"" + ns + " " + ns + "/web-app_" + version.replace('.', '_') + ".xsd\"\n" +
        "         version=\"" + version + "\">\n";
    }
    text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + text + "</web-app>\n";
    try
    {
      Node node = NodeFactory.findOrCreate(WebAppNode.class, url);
      ((TextNode) node).acquireTextBuffer().setText(text);
      node.save();
      if (!URLFileSystem.exists(url))
        return false;
      project.add(node, J2eeSettings.WEB_CONTENT_SET_KEY);
      _lastVersion = version;
      return true;
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      Logger.getLogger(WebAppCreatorUtil.class.getName()).log(Level.SEVERE, "Cannot create " + url, e);
      return false;
    }
  }

  /**
   * The version of the last web.xml created, "2.5" before the first.
   */
  public static String getLastWebAppVersion()
  {
    return _lastVersion;
  }
}
