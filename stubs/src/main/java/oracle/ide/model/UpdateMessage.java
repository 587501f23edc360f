// Stands in for JDeveloper's class oracle.ide.model.UpdateMessage.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A change of a node, sent to the node's observers.
 */
public class UpdateMessage
{
  public static final int ATTRIBUTE_CHANGED = 1;
  public static final int CHILD_ADDED = 2;
  public static final int OBJECT_CLOSED = 3;
  public static final int OBJECT_CLOSING = 4;
  public static final int OBJECT_OPENED = 5;
  public static final int PROPERTY_SET = 6;
  public static final int OBJECT_MODIFIED = 7;

  private final int _id;
  private final List<Object> _addObjects = new ArrayList<Object>();
  private final List<String> _properties = new ArrayList<String>();

  public UpdateMessage(int id, Object subject)
  {
    _id = id;
  }

  public static void fireAttributeChanged(Node node, Attributes oldAttributes)
  {
    node.notifyObservers(node, new UpdateMessage(ATTRIBUTE_CHANGED, node));
  }

  public static void fireChildAdded(Node parent, Object child)
  {
    UpdateMessage msg = new UpdateMessage(CHILD_ADDED, parent);
    msg._addObjects.add(child);
    parent.notifyObservers(parent, msg);
  }

  public static void firePropertySet(Node node, String property)
  {
    UpdateMessage msg = new UpdateMessage(PROPERTY_SET, node);
    msg._properties.add(property);
    node.notifyObservers(node, msg);
  }

  public static void fireObjectModified(Node node)
  {
    node.notifyObservers(node, new UpdateMessage(OBJECT_MODIFIED, node));
  }

  public boolean containsProperty(String property)
  {
    return _properties.contains(property);
  }

  public List getAddObjects()
  {
    return Collections.unmodifiableList(_addObjects);
  }

  public int getMessageID()
  {
    return _id;
  }
}
