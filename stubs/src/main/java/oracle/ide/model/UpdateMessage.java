// Stands in for JDeveloper's class oracle.ide.model.UpdateMessage.
package oracle.ide.model;

import java.util.List;

public class UpdateMessage
{
  public UpdateMessage()
  {
  }

  public static final int ATTRIBUTE_CHANGED = 10;

  public static final int CHILD_ADDED = 11;

  public static final int OBJECT_CLOSED = 12;

  public static final int OBJECT_CLOSING = 13;

  public static final int OBJECT_OPENED = 14;

  public static final int PROPERTY_SET = 15;

  public static void fireAttributeChanged(oracle.ide.model.Node p0, Attributes p1)
  {
  }

  public boolean containsProperty(String p0)
  {
    return false;
  }

  public List getAddObjects()
  {
    return null;
  }

  public int getMessageID()
  {
    return 0;
  }
}
