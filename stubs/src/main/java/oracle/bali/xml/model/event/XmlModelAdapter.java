// Stands in for JDeveloper's class oracle.bali.xml.model.event.XmlModelAdapter.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

/**
 * An XmlModelListener that ignores every event; subclasses pick theirs.
 */
public class XmlModelAdapter implements XmlModelListener
{
  public void invalidate(XmlModelEvent event)
  {
  }

  public void modelChanged(XmlModelEvent event)
  {
  }

  public void listenerAttached(XmlModelEvent event)
  {
  }

  public void listenerDetached(XmlModelEvent event)
  {
  }
}
