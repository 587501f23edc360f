// Stands in for JDeveloper's class oracle.bali.xml.model.event.XmlContextLifecycleListener.
package oracle.bali.xml.model.event;

public class XmlContextLifecycleListener
{
  public XmlContextLifecycleListener()
  {
  }
}
