// Stands in for JDeveloper's class oracle.ide.model.Node.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;

/**
 * A document of the IDE, known by its URL. Observers get the node's
 * UpdateMessages; subclasses that hold content write it in saveImpl().
 */
public class Node
{
  private URL _url;
  private boolean _dirty;
  private final Attributes _attributes = new Attributes();
  private final List<Observer> _observers = new CopyOnWriteArrayList<Observer>();

  private static final Map<Class<?>, List<PageFlowElementSynchronizer>> _typeListeners =
    new HashMap<Class<?>, List<PageFlowElementSynchronizer>>();

  public Node()
  {
  }

  public Node(URL url)
  {
    _url = url;
  }

  /**
   * Registers a listener for the nodes of a type; NodeFactory hands it every
   * node of that type it creates.
   */
  public static void addNodeListenerForType(Class<?> type, PageFlowElementSynchronizer listener)
  {
    synchronized (_typeListeners)
    {
      List<PageFlowElementSynchronizer> list = _typeListeners.get(type);
      if (list == null)
      {
        list = new ArrayList<PageFlowElementSynchronizer>();
        _typeListeners.put(type, list);
      }
      list.add(listener);
    }
  }

  /**
   * The listeners registered for the type of the given node or its supertypes.
   */
  public static List<PageFlowElementSynchronizer> getNodeListenersForType(Class<?> type)
  {
    List<PageFlowElementSynchronizer> result = new ArrayList<PageFlowElementSynchronizer>();
    synchronized (_typeListeners)
    {
      for (Map.Entry<Class<?>, List<PageFlowElementSynchronizer>> e : _typeListeners.entrySet())
      {
        if (e.getKey().isAssignableFrom(type))
          result.addAll(e.getValue());
      }
    }
    return result;
  }

  public void attach(Observer observer)
  {
    if (!_observers.contains(observer))
      _observers.add(observer);
  }

  public void detach(Observer observer)
  {
    _observers.remove(observer);
  }

  /**
   * Sends a message to every observer of this node.
   */
  public void notifyObservers(Object subject, UpdateMessage message)
  {
    for (Observer o : _observers)
      o.update(subject, message);
  }

  public URL getURL()
  {
    return _url;
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  public String getShortLabel()
  {
    if (_url == null)
      return "";
    String path = _url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Icon getIcon()
  {
    return null;
  }

  public Attributes getAttributes()
  {
    return _attributes;
  }

  public boolean isDirty()
  {
    return _dirty;
  }

  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
  }

  public boolean isReadOnly()
  {
    if (_url == null || !"file".equals(_url.getProtocol()))
      return _url != null;
    File f = URLFileSystem.toFile(_url);
    return f.exists() && !f.canWrite();
  }

  /**
   * Writes the node's content to its URL and clears the dirty flag.
   */
  public void save()
  {
    try
    {
      saveImpl();
      markDirty(false);
    }
    catch (IOException e)
    {
      Logger.getLogger(Node.class.getName()).log(Level.SEVERE, "Cannot save " + _url, e);
    }
  }

  /**
   * Writes the content; nodes that hold none write nothing.
   */
  protected void saveImpl() throws IOException
  {
  }

  /**
   * Closes the node: observers get OBJECT_CLOSING, then OBJECT_CLOSED, and the
   * node is forgotten by NodeFactory.
   */
  public void close()
  {
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_CLOSING, this));
    NodeFactory.forget(this);
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_CLOSED, this));
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[" + _url + "]";
  }
}
