// Stands in for JDeveloper's class oracle.ide.model.Project.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A project is a folder: HTML root public_html/ (with WEB-INF/web.xml),
 * source path src/, class path classes/ plus lib/*.jar. Its URL is the
 * folder's URL, ending with a slash.
 */
public class Project extends Node
{
  private final List<Node> _children = new ArrayList<Node>();
  private final Map<Node, String> _contentSets = new HashMap<Node, String>();
  private final Map<String, String> _properties = new HashMap<String, String>();

  public Project()
  {
  }

  public Project(URL folder)
  {
    super(folder);
  }

  /**
   * Adds a node to the project under a content set key (J2eeSettings or
   * PathsConfiguration key); observers get CHILD_ADDED.
   */
  public void add(Node node, String contentSetKey)
  {
    synchronized (_children)
    {
      if (_children.contains(node))
        return;
      _children.add(node);
      _contentSets.put(node, contentSetKey);
    }
    UpdateMessage.fireChildAdded(this, node);
  }

  public List<Node> getChildren()
  {
    synchronized (_children)
    {
      return new ArrayList<Node>(_children);
    }
  }

  public boolean contains(Node node)
  {
    synchronized (_children)
    {
      return _children.contains(node);
    }
  }

  public String getProperty(String name)
  {
    return _properties.get(name);
  }

  /**
   * Sets a project property (e.g. "classPath"); observers get PROPERTY_SET.
   */
  public void setProperty(String name, String value)
  {
    _properties.put(name, value);
    UpdateMessage.firePropertySet(this, name);
  }
}
