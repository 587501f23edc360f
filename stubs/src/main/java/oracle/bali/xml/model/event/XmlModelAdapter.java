// Stands in for JDeveloper's class oracle.bali.xml.model.event.XmlModelAdapter.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

public class XmlModelAdapter implements XmlModelListener
{
  public XmlModelAdapter()
  {
  }

  public void clearCache()
  {
  }

  public void init()
  {
  }

  public void invalidate(XmlModelEvent p0)
  {
  }

  public void modelChanged(XmlModelEvent p0)
  {
  }
}
