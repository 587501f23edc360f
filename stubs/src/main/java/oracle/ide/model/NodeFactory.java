// Stands in for JDeveloper's class oracle.ide.model.NodeFactory.
package oracle.ide.model;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.jsp.JspConstants;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;

/**
 * Keeps one node per URL. findOrCreate(URL) picks the node class: XML files
 * as XMLRecognizer's registrations say, web.xml a WebAppNode, .java a
 * JavaSourceNode, .jsp/.jspx the JSP node class, the rest a TextNode. Every
 * node made is handed to the node listeners registered for its type.
 */
public class NodeFactory
{
  private static final Map<String, Node> _nodes = new HashMap<String, Node>();

  public static Node find(URL url)
  {
    synchronized (_nodes)
    {
      return url == null ? null : _nodes.get(url.toExternalForm());
    }
  }

  /**
   * The node of the URL; made as a node of nodeClass when there is none yet,
   * or when the node there is of another class and holds no unsaved changes.
   */
  public static Node findOrCreate(Class<?> nodeClass, URL url) throws IllegalAccessException, InstantiationException
  {
    Node node;
    synchronized (_nodes)
    {
      node = find(url);
      if (node != null && (nodeClass.isInstance(node) || node.isDirty()))
        return node;
      node = _create(nodeClass, url);
    }
    _created(node);
    return node;
  }

  public static Node findOrCreate(URL url) throws IllegalAccessException, InstantiationException
  {
    Node node;
    synchronized (_nodes)
    {
      node = find(url);
      if (node != null)
        return node;
      node = _create(recognize(url), url);
    }
    _created(node);
    return node;
  }

  /**
   * The node class findOrCreate(URL) gives a URL.
   */
  public static Class<?> recognize(URL url)
  {
    String name = URLFileSystem.getFileName(url).toLowerCase(Locale.ROOT);
    if (name.equals("web.xml"))
      return WebAppNode.class;
    if (name.endsWith(".java"))
      return JavaSourceNode.class;
    if (name.endsWith(".jsp") || name.endsWith(".jspx"))
    {
      Class<?> jsp = JspConstants.getJspNodeClass();
      return jsp != null ? jsp : TextNode.class;
    }
    Class<?> xml = name.endsWith(".xml") && URLFileSystem.exists(url) ? XMLRecognizer.recognize(url) : null;
    return xml != null ? xml : TextNode.class;
  }

  /**
   * Forgets the node (Node.close() calls it); the next lookup makes a new one.
   */
  public static void forget(Node node)
  {
    synchronized (_nodes)
    {
      if (node.getURL() != null && _nodes.get(node.getURL().toExternalForm()) == node)
        _nodes.remove(node.getURL().toExternalForm());
    }
  }

  private static Node _create(Class<?> nodeClass, URL url) throws IllegalAccessException, InstantiationException
  {
    Node node;
    try
    {
      node = (Node) nodeClass.getDeclaredConstructor().newInstance();
    }
    catch (NoSuchMethodException | InvocationTargetException e)
    {
      InstantiationException ie = new InstantiationException("Cannot make a " + nodeClass.getName());
      ie.initCause(e);
      throw ie;
    }
    node.setURL(url);
    _nodes.put(url.toExternalForm(), node);
    return node;
  }

  private static void _created(Node node)
  {
    for (PageFlowElementSynchronizer listener : Node.getNodeListenersForType(node.getClass()))
      listener.nodeCreated(node);
  }
}
